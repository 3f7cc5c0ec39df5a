package com.dralanor.trikot.viewmodels

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

object ButtonViewModelBinder {
    /** Bound in place of a missing button view model: hidden, so the view shows no button. */
    val noButtonViewModel: ButtonViewModel by lazy { MutableButtonViewModel().apply { hidden = true.just() } }

    /**
     * Binds the button's state to any view; a TextView also shows the text, with the image beside it
     * on the side imageAlignment gives (CENTER: image only), and an ImageView shows the image.
     */
    @JvmStatic
    @BindingAdapter("view_model")
    fun bind(view: View, buttonViewModel: ButtonViewModel?) = bind(view, buttonViewModel, null)

    /**
     * The form the one-argument bind delegates to with a null wrapper.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bind(view: View, buttonViewModel: ButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        view.bindViewModel(buttonViewModel, lifecycleOwnerWrapper)
        val cancellableManager = view.newBinding("button")
        if (buttonViewModel == null) return
        // Without a lifecycle owner nothing is observed.
        val lifecycleOwner = view.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        buttonViewModel.enabled.observe(lifecycleOwner, cancellableManager) { view.isEnabled = it }
        buttonViewModel.selected.observe(lifecycleOwner, cancellableManager) { view.isSelected = it }
        // Combined so a change to any of image, tint or side redraws with the latest of all three.
        val images = buttonViewModel.imageResource.safeCombine(buttonViewModel.tintColor, buttonViewModel.imageAlignment)
        when (view) {
            is TextView -> {
                // Read once at bind time; text is observed only when there is no rich text.
                val richText = buttonViewModel.richText
                if (richText != null) {
                    richText.observe(lifecycleOwner, cancellableManager) { view.text = it.asSpannableString(view.context) }
                } else {
                    buttonViewModel.text.observe(lifecycleOwner, cancellableManager) { view.text = it }
                }
                buttonViewModel.textColor.observe(lifecycleOwner, cancellableManager) {
                    // An empty selector leaves the view's current color in place.
                    if (!it.isEmpty) view.setTextColor(it.toColorStateList())
                }
                images.observe(lifecycleOwner, cancellableManager) { (imageResource, tintColor, alignment) ->
                    val drawable = imageResource.asDrawable(view.context, tintColor)
                    // All four slots are set at once, so the image leaves its old side when
                    // alignment changes. CENTER puts it on top.
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable.takeIf { alignment == Alignment.LEFT },
                        drawable.takeIf { alignment == Alignment.TOP || alignment == Alignment.CENTER },
                        drawable.takeIf { alignment == Alignment.RIGHT },
                        drawable.takeIf { alignment == Alignment.BOTTOM }
                    )
                    // Text is cleared only when there is an image, so a CENTER button without one
                    // keeps its label.
                    if (alignment == Alignment.CENTER && drawable != null) view.text = null
                }
            }
            is ImageView -> images.observe(lifecycleOwner, cancellableManager) { (imageResource, tintColor, _) ->
                view.setImageDrawable(imageResource.asDrawable(view.context, tintColor))
            }
        }
    }
}
