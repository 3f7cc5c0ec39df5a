package com.evtara.media.sdk.helper.viewmodel

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Returns a factory so the view can ask for an image once its size is known; each call re-maps the
 * same url publisher.
 */
fun dynamicImageFlowProvider(
    url: Publisher<String>,
    placeholderImageResource: TrikotImageResource? = null,
    imageResource: TrikotImageResource? = null,
    tintColor: Color? = null
): (width: ImageWidth, height: ImageHeight) -> Publisher<ImageFlow> {
    // Width and height are ignored downstream: the url is used exactly as emitted, with no size
    // parameters.
    return { width, height ->
        urlImageFlow(url, imageResource, placeholderImageResource, tintColor, width, height)
    }
}

fun dynamicImageFlowProvider(
    imageResource: Publisher<TrikotImageResource>,
    tintColor: Color? = null
): (width: ImageWidth, height: ImageHeight) -> Publisher<ImageFlow> {
    return { width, height ->
        resourceImageFlow(imageResource, tintColor, width, height)
    }
}

/**
 * A new ImageFlow is built for every url the publisher emits, keeping the fixed resource,
 * placeholder and tint.
 */
private fun urlImageFlow(
    url: Publisher<String>,
    imageResource: TrikotImageResource?,
    placeholderImageResource: TrikotImageResource?,
    tintColor: Color?,
    width: ImageWidth,
    height: ImageHeight
): Publisher<ImageFlow> {
    return url.map { createUrlImageFlow(imageResource, placeholderImageResource, tintColor, it) }
}

@Suppress("TestOnly")
private fun createUrlImageFlow(
    imageResource: TrikotImageResource?,
    placeholderImageResource: TrikotImageResource?,
    tintColor: Color?,
    url: String
): ImageFlow {
    return SimpleImageFlow(
        imageResource = imageResource,
        placeholderImageResource = placeholderImageResource,
        tintColor = tintColor,
        url = url
    )
}

/**
 * Width and height are accepted only to match the provider signature; the resource flow does not
 * depend on size.
 */
private fun resourceImageFlow(
    imageResource: Publisher<TrikotImageResource>,
    tintColor: Color?,
    width: ImageWidth,
    height: ImageHeight
): Publisher<ImageFlow> {
    return imageResource.map { createResourceImageFlow(tintColor, it) }
}

private fun createResourceImageFlow(
    tintColor: Color?,
    resource: TrikotImageResource
): ImageFlow {
    // No placeholder or url here, only the local resource and its tint.
    return SimpleImageFlow(
        imageResource = resource,
        tintColor = tintColor
    )
}

/**
 * A publisher that may emit no resource: a null emission gives an image flow with no image.
 */
@JvmName("dynamicImageFlowProviderOptional")
fun dynamicImageFlowProvider(
    imageResource: Publisher<TrikotImageResource?>,
    tintColor: Color? = null
): (width: ImageWidth, height: ImageHeight) -> Publisher<ImageFlow> {
    return { _, _ ->
        imageResource.map { SimpleImageFlow(imageResource = it, tintColor = tintColor) }
    }
}
