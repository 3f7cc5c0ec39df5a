package com.evtara.media.um.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evtara.media.um.android.databinding.ViewUmMultiLabelButtonBinding
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * A button showing two labels and an arrow.
 */
class UmMultiLabelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewUmMultiLabelButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three must be set before LiveData expressions in the layout update.
     */
    fun setVariables(viewModel: UmMultiLabelButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.viewModel = viewModel
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        // Without a lifecycle owner, data binding does not observe LiveData, and the labels would
        // keep their first values.
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
    }
}
