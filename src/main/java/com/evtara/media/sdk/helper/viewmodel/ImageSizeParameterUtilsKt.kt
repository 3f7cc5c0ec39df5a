package com.evtara.media.sdk.helper.viewmodel

import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.dapi.closestToWidth
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import io.ktor.http.URLBuilder
import org.reactivestreams.Publisher

/**
 * Checked in list order; the first parameterizer that accepts a url wins, so more specific ones
 * belong earlier.
 */
private val sizeParameterizers = listOf(
    ImageUrlSizeParameterizer()
)

fun sizeParametersRemoteImageFlowProvider(
    url: String? = null,
    placeholderImageResource: TrikotImageResource? = null
): (ImageWidth, ImageHeight) -> Publisher<ImageFlow> {
    // The url is resolved once per size request and emitted once through just, never updated
    // afterwards.
    return { width, height ->
        singleUrlImageFlow(
            url,
            placeholderImageResource,
            width,
            height
        )
    }
}

fun sizeParametersRemoteImageFlowProvider(
    adaptiveImages: List<AdaptiveImage>,
    placeholderImageResource: TrikotImageResource? = null
): (ImageWidth, ImageHeight) -> Publisher<ImageFlow> {
    // The list is searched again for each requested size, so the same provider can serve different
    // view widths.
    return { width, height ->
        adaptiveImageFlow(
            adaptiveImages,
            placeholderImageResource,
            width,
            height
        )
    }
}

/**
 * Null or empty input gives null; an unsupported url is returned unchanged, without being parsed.
 */
@Suppress("ReturnCount")
fun applyImageSizeParametersToUrl(
    url: String? = null,
    width: Int,
    height: Int
): String? {

    if (url.isNullOrEmpty()) {
        return null
    }

    // Only urls recognised by a parameterizer are rebuilt through URLBuilder, which may normalise
    // their encoding.
    sizeParameterizers.firstOrNull { it.isSupportedImageUrl(url) }?.let {
        val urlBuilder = URLBuilder(url)
        it.appendSizeParameters(urlBuilder, width, height)
        return urlBuilder.buildString()
    }

    return url
}

private fun singleUrlImageFlow(
    url: String? = null,
    placeholderImageResource: TrikotImageResource? = null,
    width: ImageWidth,
    height: ImageHeight
): Publisher<ImageFlow> {

    return just(
        SimpleImageFlow(
            placeholderImageResource = placeholderImageResource,
            url = applyImageSizeParametersToUrl(url, width.value, height.value)
        )
    )
}

/**
 * Only the width is used to choose an image; the height is ignored.
 */
private fun adaptiveImageFlow(
    adaptiveImages: List<AdaptiveImage>,
    placeholderImageResource: TrikotImageResource? = null,
    width: ImageWidth,
    height: ImageHeight
): Publisher<ImageFlow> {
    return just(
        SimpleImageFlow(
            placeholderImageResource = placeholderImageResource,
            url = pickMostAppropriateImageUrl(adaptiveImages, width.value)
        )
    )
}

/**
 * Returns null when the list is empty or closestToWidth finds no match.
 */
fun pickMostAppropriateImageUrl(adaptiveImages: List<AdaptiveImage>, width: Int): String? {
    return adaptiveImages.closestToWidth(width)?.url
}
