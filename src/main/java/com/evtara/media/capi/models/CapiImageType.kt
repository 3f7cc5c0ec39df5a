package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CapiImageType {
    /**
     * Only these exact lowercase strings decode; any other value fails decoding.
     */
    @SerialName("thumbnail")
    THUMBNAIL,
    @SerialName("poster")
    POSTER,
    @SerialName("thumb-logo")
    THUMB_LOGO,
}
