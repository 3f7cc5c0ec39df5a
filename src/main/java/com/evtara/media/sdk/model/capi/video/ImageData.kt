package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image of a content item, as the content API lists it.
 */
@Serializable
data class ImageData(
    @SerialName("Type") val type: Type? = null,
    @SerialName("Url") val url: String? = null,
    @SerialName("Width") val width: Int? = null,
    @SerialName("Height") val height: Int? = null,
) {
    /**
     * A type other than these two fails decoding unless the parser coerces unknown values to the
     * null default.
     */
    @Serializable
    enum class Type {
        @SerialName("thumbnail") THUMBNAIL,
        @SerialName("poster") POSTER,
    }
}
