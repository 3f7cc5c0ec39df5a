package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ca.talveno.mobile.android.databinding.ViewMultiLabelButtonBinding

import com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Layout wrapper binding a MultiLabelButtonViewModel to its inflated view.
 */
class MultiLabelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMultiLabelButtonBinding = ViewMultiLabelButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVariables(multiLabelButtonViewModel: MultiLabelButtonViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.apply {
            // The lifecycle owner is set before the view model, so the binding has its lifecycle
            // ready when the view model arrives.
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            viewModel = multiLabelButtonViewModel
        }
    }
}
