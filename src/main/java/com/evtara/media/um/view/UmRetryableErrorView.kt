package com.evtara.media.um.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.evtara.media.um.android.databinding.ViewRetryableErrorBinding
import com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * The error panel with title, message, retry and cancel buttons that the account screens show.
 */
class UmRetryableErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewRetryableErrorBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // Data binding calls adapters as static methods, hence @JvmStatic. Both attributes must be
        // set in the XML for this adapter to apply, and viewModel may be null.
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindMetaRetryableError(
            view: UmRetryableErrorView,
            viewModel: UmRetryableErrorViewModel?,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
            view.binding.viewModel = viewModel
            view.binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            // Needed for the layout's LiveData expressions to observe and refresh.
            view.binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }
    }
}
