package com.evtara.media.sdk.helper.viewmodel

import io.ktor.http.URLBuilder
import io.ktor.util.appendIfNameAbsent

private const val IMAGE_URL_PREFIX = "https://images2.cdn.example"

internal class ImageUrlSizeParameterizer {

    fun isSupportedImageUrl(url: String): Boolean = url.startsWith(IMAGE_URL_PREFIX)

    /**
     * A zero or negative size is treated as unknown and left out; existing width or height
     * parameters are never overwritten.
     */
    fun appendSizeParameters(urlBuilder: URLBuilder, width: Int, height: Int) {
        if (width > 0) {
            urlBuilder.parameters.appendIfNameAbsent("width", width.toString())
        }
        if (height > 0) {
            urlBuilder.parameters.appendIfNameAbsent("height", height.toString())
        }
        // Added only when at least one size was appended, e.g. width 300, height 0 gives
        // width=300&maintain_aspect=1.
        if (width > 0 || height > 0) {
            urlBuilder.parameters.appendIfNameAbsent("maintain_aspect", "1")
        }
    }
}
