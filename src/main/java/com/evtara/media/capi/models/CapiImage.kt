package com.evtara.media.capi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Url, Width and Height have no defaults, so each key must appear, though null is accepted.
 */
@Serializable
public data class CapiImage(
    @SerialName("Url") val url: String?,
    @SerialName("Width") val width: Int?,
    @SerialName("Height") val height: Int?,
    @SerialName("Type") val type: CapiImageType? = null
)
