package com.evtara.media.um.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.um.android.R
import com.evtara.media.um.android.databinding.ViewAccountFooterBinding
import com.evtara.media.um.utils.setVariables
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel as bindTrikotViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Must be inflated with an Activity context; the keyboard listener casts it in init.
 */
class UmAccountFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var umAccountFooterViewModel: UmLegalFooterViewModel? = null

    init {
        setBackgroundColor(resColor(R.color.um_tertiary_background))
        // The callback may fire before setViewModel, so updateKeyboardState tolerates a null view
        // model.
        KeyboardVisibilityEvent.registerEventListener(context as Activity, { isOpen ->
            updateKeyboardState(this, isOpen)
        })
    }
    /**
     * Inflating attaches the layout to this view; lazy defers it until the first setViewModel.
     */
    private val binding: ViewAccountFooterBinding by lazy { inflateBinding(context, this) }

    /**
     * Stores the model before binding so keyboard changes that follow reach it.
     */
    fun setViewModel(viewModel: UmLegalFooterViewModel, lifecycleOwner: LifecycleOwner) {
        umAccountFooterViewModel = viewModel
        bindTrikotViewModel(
            viewModel,
            LifecycleOwnerWrapper(lifecycleOwner)
        )
        binding.setVariables(viewModel, lifecycleOwner)
    }

    companion object {
        /**
         * Lets layouts bind the footer through the view_model and lifecycleOwnerWrapper
         * attributes; both are required.
         */
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindViewModel(
            view: UmAccountFooterView,
            viewModel: UmLegalFooterViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.setViewModel(viewModel, lifecycleOwnerWrapper.lifecycleOwner)
        }

        private fun updateKeyboardState(view: UmAccountFooterView, open: Boolean) {
            val footerViewModel = view.umAccountFooterViewModel
            // Keyboard events received before a view model is set are dropped.
            if (footerViewModel != null) {
                footerViewModel.setKeyboardOpen(open)
            }
        }

        private fun inflateBinding(
            context: Context,
            view: UmAccountFooterView
        ): ViewAccountFooterBinding =
            ViewAccountFooterBinding.inflate(LayoutInflater.from(context), view, true)
    }
}
