package ca.zenvazo.jasper.common.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Binds Trikot button view models onto image views, falling back to the shared empty view model
 * when none is given so the view still gets bound.
 */
object ImageButtonBinder {

    fun bind(button: ImageButton, buttonViewModel: ButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        (buttonViewModel ?: ButtonViewModelBinder.noButtonViewModel).let { vm ->
            ButtonViewModelBinder.bind(button, vm, lifecycleOwnerWrapper)
            // The drawable is reapplied on every emission, so state changes in the image resource
            // replace the previous drawable.
            vm.imageResource.observe(lifecycleOwnerWrapper.lifecycleOwner) { image ->
                applyImageResource(button, image)
            }
        }
    }

    /**
     * Data binding entry point. Unlike the ImageButton overload, this one also tracks hidden,
     * using the caller's choice of invisible or gone.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "hiddenVisibility")
    fun bind(imageView: ImageView, buttonViewModel: ButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper, hiddenVisibility: HiddenVisibility) {
        (buttonViewModel ?: ButtonViewModelBinder.noButtonViewModel).let { vm ->
            ButtonViewModelBinder.bind(imageView, vm, lifecycleOwnerWrapper)
            vm.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                applyHiddenVisibility(imageView, hiddenVisibility, hidden)
            }
        }
    }

    private fun applyImageResource(imageButton: ImageButton, imageResource: StateSelector<TrikotImageResource>) {
        val drawable = imageResource.asDrawable(imageButton.context, null)
        imageButton.setImageDrawable(drawable)
    }

    private fun applyHiddenVisibility(view: ImageView, hiddenVisibility: HiddenVisibility, hidden: Boolean) {
        // Visibility is forced back to VISIBLE when not hidden, so a recycled view never stays
        // hidden from an earlier emission.
        view.visibility = if (hidden) hiddenVisibility.visibility else View.VISIBLE
    }
}
