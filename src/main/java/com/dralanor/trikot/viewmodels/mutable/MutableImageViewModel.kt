package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * An image view model whose flows come from imageFlowProvider, called with the view's size.
 */
open class MutableImageViewModel(
    private val imageFlowProvider: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>
) : MutableViewModel(), ImageViewModel {

    /**
     * The last state the binder reported: NONE until the image loaded or failed.
     */
    val imageState: BehaviorSubject<ImageState> = Publishers.behaviorSubject(ImageState.NONE)

    /**
     * The provider is called again for each size; whether sizes share a flow is up to it.
     */
    override fun imageFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow> = imageFlowProvider(width, height)

    /**
     * Called by the binder with each load result, and the newest result replaces the previous one.
     */
    override fun setImageState(imageState: ImageState) {
        this.imageState.value = imageState
    }
}

/**
 * A provider that always gives one [SimpleImageFlow], whatever the view's size.
 */
fun simpleImageFlowProvider(
    url: String? = null,
    placeholderImageResource: TrikotImageResource? = null,
    imageResource: TrikotImageResource? = null,
    tintColor: Color? = null
): (ImageWidth, ImageHeight) -> Publisher<ImageFlow> = { _, _ ->
    SimpleImageFlow(
        imageResource = imageResource,
        placeholderImageResource = placeholderImageResource,
        tintColor = tintColor,
        url = url
    ).just()
}
