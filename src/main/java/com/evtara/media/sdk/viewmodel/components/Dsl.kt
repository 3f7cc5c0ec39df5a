package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.viewmodel.components.mutable.MutableButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLabelListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLottieImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableTabListViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Placeholder image for a view model whose image follows the published URL.
 */
fun remoteImage(
    url: Publisher<String>,
    placeholder: TrikotImageResource? = null
) = MutableImageViewModel(dynamicImageFlowProvider(url, placeholder))

/**
 * Builds a view model that always emits one fixed image flow; a null URL still emits that flow,
 * with no URL set.
 */
fun remoteImage(
    url: String?,
    placeholderImageResource: TrikotImageResource? = null,
    closure: (MutableImageViewModel.() -> Unit)? = null
) = MutableImageViewModel(createImageFlowProvider(url = url, placeholderImageResource = placeholderImageResource)).apply {
    // Runs after construction, so the closure can override hidden or other properties set here.
    closure?.invoke(this)
}

fun remoteImage(
    imageFlowProvider: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>
) = MutableImageViewModel(imageFlowProvider)

/**
 * The image flow is empty, so hiding relies entirely on the hidden publisher emitting true.
 */
fun imageHidden() = MutableImageViewModel(createImageFlowProvider()).also {
    it.hidden = just(true)
}

/**
 * Each emitted resource becomes a new image flow, so the image changes when the publisher emits.
 */
fun imageResource(
    imageResource: Publisher<TrikotImageResource>,
    accessibilityText: String? = null,
    closure: (MutableImageViewModel.() -> Unit)? = null
) = MutableImageViewModel(
    { _, _ ->
        imageResource.map {
            // Requested width and height are ignored; the same flow is built for any size.
            SimpleImageFlow(imageResource = it, accessibilityText = accessibilityText)
        }
    }
).also {
    closure?.invoke(it)
}

fun imageResource(
    imageResource: TrikotImageResource,
    accessibilityText: String? = null,
    closure: (MutableImageViewModel.() -> Unit)? = null
) = MutableImageViewModel(
    createImageFlowProvider(imageResource = imageResource, accessibilityText = accessibilityText)
).also {
    closure?.invoke(it)
}

/**
 * With no tint publisher this falls back to the untinted overload, and the closure still runs
 * once.
 */
fun imageResource(
    imageResource: TrikotImageResource,
    accessibilityText: String? = null,
    tintPublisher: Publisher<Color>?,
    closure: (MutableImageViewModel.() -> Unit)? = null
): MutableImageViewModel = (tintPublisher?.let {
    // Each emitted color rebuilds the flow with the same resource and accessibility text.
    MutableImageViewModel(
        { _, _ ->
            tintPublisher.map {
                SimpleImageFlow(
                    imageResource = imageResource,
                    tintColor = it,
                    accessibilityText = accessibilityText
                )
            }
        }
    ).also {
        closure?.invoke(it)
    }
} ?: imageResource(imageResource, accessibilityText, closure))

fun lottieImageResource(
    imageResource: TrikotImageResource,
    name: Publisher<String>? = null
) = MutableLottieImageViewModel(createImageFlowProvider(imageResource = imageResource), name)

fun rawValueImageHidden() = MutableRawValueImageViewModel(rawHidden = true)

fun label(closure: MutableLabelViewModel.() -> Unit) =
    MutableLabelViewModel().also {
        closure(it)
    }

/**
 * Hidden is derived from the same publisher, so an empty rich text hides the label and a non-empty
 * one shows it again.
 */
fun labelRichTextHiddenWhenEmpty(value: Publisher<RichText>) =
    MutableLabelViewModel().also {
        it.richText = value
        // Only the text of the rich text is checked, so an empty string hides the label whatever
        // its spans are.
        it.hidden = value.map { s -> s.text.isEmpty() }
    }

@JvmName("labelRichTextHiddenWhenEmptyReceiver")
fun Publisher<RichText>.labelRichTextHiddenWhenEmpty() = labelRichTextHiddenWhenEmpty(this)

/**
 * Text and hidden both subscribe to the value, so it is observed twice.
 */
fun labelHiddenWhenEmpty(value: Publisher<String>) =
    MutableLabelViewModel().also {
        it.text = value
        it.hidden = value.map { s -> s.isEmpty() }
    }

/** Also called on the publisher: `text.labelHiddenWhenEmpty()`. */
@JvmName("labelHiddenWhenEmptyOf")
fun Publisher<String>.labelHiddenWhenEmpty() = labelHiddenWhenEmpty(this)

fun labelHidden() = MutableLabelViewModel().also {
    it.hidden = just(true)
}

fun rawValueLabelHidden() = MutableRawValueLabelViewModel(rawHidden = true)

fun button(
    closure: MutableButtonViewModel.() -> Unit
) = MutableButtonViewModel().also { closure(it) }

fun buttonHidden() = button {
    hidden = just(true)
}

fun tabs(
    closure: MutableTabListViewModel.() -> Unit
) = MutableTabListViewModel().also { closure(it) }

/**
 * The type parameter only fixes the item type of an empty, hidden list.
 */
fun <T : ListItemViewModel> listHidden() = MutableListViewModel<T>().also {
    it.hidden = just(true)
}

fun <T : ListItemViewModel> list(
    closure: MutableListViewModel<T>.() -> Unit
) = MutableListViewModel<T>().also { closure(it) }

/**
 * The comparable ID identifies the item across list updates, so it should stay the same for the
 * same logical row.
 */
fun listLabel(
    comparableId: String,
    closure: MutableLabelListItemViewModel.() -> Unit
) = MutableLabelListItemViewModel(comparableId).also { closure(it) }

fun listButton(
    comparableId: String,
    closure: MutableButtonListItemViewModel.() -> Unit
) = MutableButtonListItemViewModel(comparableId).also { closure(it) }

fun inputText(
    closure: MutableInputTextViewModel.() -> Unit
) = MutableInputTextViewModel().also { closure(it) }

fun view(closure: MutableViewModel.() -> Unit) =
    MutableViewModel().also { closure(it) }

fun viewHidden() = view { hidden = just(true) }

/**
 * Every argument defaults to null, so calling it with none gives a flow with no image,
 * placeholder, tint or URL.
 */
private fun createImageFlowProvider(
    url: String? = null,
    placeholderImageResource: TrikotImageResource? = null,
    imageResource: TrikotImageResource? = null,
    tintColor: Color? = null,
    accessibilityText: String? = null
): (ImageWidth, ImageHeight) -> Publisher<ImageFlow> =
    { _, _ ->
        just(
            SimpleImageFlow(
                imageResource = imageResource,
                placeholderImageResource = placeholderImageResource,
                tintColor = tintColor,
                accessibilityText = accessibilityText,
                url = url
            )
        )
    }
