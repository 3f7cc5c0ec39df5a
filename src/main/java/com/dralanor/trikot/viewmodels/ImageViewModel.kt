package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Separate types keep width and height from being swapped at imageFlow's call site.
 */
@JvmInline
value class ImageWidth(val value: Int)

@JvmInline
value class ImageHeight(val value: Int)

/**
 * What to show in an image view: a local resource, else the url (with the placeholder while it
 * loads). onSuccess / onError, when set, give the flow to show after the url loaded or failed.
 */
interface ImageFlow {
    /**
     * Wins over url: when it gives a drawable the url is not loaded.
     */
    val imageResource: TrikotImageResource?
    val placeholderImageResource: TrikotImageResource?
    val url: String?
    val tintColor: Color?
    val accessibilityText: String?
    val onSuccess: Publisher<ImageFlow>?
    val onError: Publisher<ImageFlow>?
}

/**
 * One view model may serve views of different sizes, each asking for flows of its own size.
 */
interface ImageViewModel : ViewModel {
    /**
     * The flows to show in a view of the given size, in pixels.
     */
    fun imageFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow>

    /**
     * Told by the binder once the image loaded or failed.
     */
    fun setImageState(imageState: ImageState)
}
