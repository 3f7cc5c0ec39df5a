package com.evtara.media.um.binding

import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import com.evtara.media.um.viewmodel.component.UmInputTextWithIconViewModel
import com.evtara.media.um.viewmodel.component.mutable.UmMutableInputTextWithIconViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.withCancellableManager
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.InputTextViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.setDrawableBottom
import com.dralanor.trikot.viewmodels.setDrawableEnd
import com.dralanor.trikot.viewmodels.setDrawableStart
import com.dralanor.trikot.viewmodels.setDrawableTop
import com.dralanor.trikot.viewmodels.drawableBottom
import com.dralanor.trikot.viewmodels.drawableEnd
import com.dralanor.trikot.viewmodels.drawableStart
import com.dralanor.trikot.viewmodels.drawableTop
import com.dralanor.trikot.viewmodels.toColorStateList
import kotlin.jvm.JvmStatic

/**
 * Binds an EditText to a text view model that also carries an icon placed on one side of the
 * field.
 */
object InputTextWithImageBinding {

    private val hiddenModel = UmMutableInputTextWithIconViewModel().also {
        it.hidden = just(true)
    }

    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(
        editText: EditText,
        inputTextViewModel: UmInputTextWithIconViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Text, hint and the other input properties are bound by the shared binder, which receives
        // the original nullable model.
        InputTextViewModelBinder.bind(
            editText = editText,
            inputTextViewModel = inputTextViewModel,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )

        // A null model falls back to a hidden one, so the icon pipeline still has something to
        // observe.
        val newValue = inputTextViewModel ?: hiddenModel

        // Waits for layout so the icon flow is requested with the field's measured size.
        OneShotPreDrawListener.add(editText) {
            val iconFlow = newValue.icon.imageFlow(ImageWidth(editText.width), ImageHeight(editText.height))
            // Combining the icon with the alignment redraws the icon whenever either of them
            // changes.
            iconFlow.safeCombine(newValue.iconAlignment)
                .withCancellableManager()
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { (_, imageFlowAndIconAlignment) ->

                    val (imageFlow, iconAlignment) = imageFlowAndIconAlignment
                    // The same tint is applied to the image, to the placeholder and to any
                    // drawable already on the field.
                    val colorStateSelector = imageFlow.tintColor?.let { StateSelector(it) }
                    val iconDrawable = imageFlow.imageResource?.asDrawable(editText.context, colorStateSelector)

                    if (iconDrawable != null) {
                        setIconDrawable(editText, iconDrawable, iconAlignment)
                    } else {
                        val placeholderIconDrawable = imageFlow.placeholderImageResource?.asDrawable(editText.context, colorStateSelector)

                        // With no image and no placeholder, the field keeps the drawable already
                        // on that side, and only its tint is refreshed.
                        when {
                            placeholderIconDrawable != null -> setIconDrawable(editText, placeholderIconDrawable, iconAlignment)
                            else -> tintIconDrawable(editText, iconAlignment, colorStateSelector)
                        }
                    }
                }
        }
    }

    private fun setIconDrawable(
        editText: EditText,
        iconDrawable: Drawable,
        iconAlignment: Alignment
    ) {
        // Only the four edge alignments can hold a compound drawable. Any other alignment throws.
        when (iconAlignment) {
            Alignment.LEFT -> editText.setDrawableStart(iconDrawable)
            Alignment.RIGHT -> editText.setDrawableEnd(iconDrawable)
            Alignment.TOP -> editText.setDrawableTop(iconDrawable)
            Alignment.BOTTOM -> editText.setDrawableBottom(iconDrawable)
            else -> throw IllegalArgumentException("Unsupported alignment")
        }
    }

    /**
     * Re-tints the drawable already set on the given side. Nothing happens if that side is empty
     * or no colors are given.
     */
    private fun tintIconDrawable(
        editText: EditText,
        iconAlignment: Alignment,
        colorStateSelector: StateSelector<Color>?
    ) {
        val iconDrawable = when (iconAlignment) {
            Alignment.LEFT -> editText.drawableStart
            Alignment.RIGHT -> editText.drawableEnd
            Alignment.TOP -> editText.drawableTop
            Alignment.BOTTOM -> editText.drawableBottom
            else -> throw IllegalArgumentException("Unsupported alignment")
        }

        if (iconDrawable != null) {
            if (colorStateSelector != null && !colorStateSelector.isEmpty) {
                // mutate() keeps the tint from leaking into other views that share the same
                // drawable state.
                DrawableCompat.setTintList(iconDrawable.mutate(), colorStateSelector.toColorStateList())
            }
        }
    }
}
