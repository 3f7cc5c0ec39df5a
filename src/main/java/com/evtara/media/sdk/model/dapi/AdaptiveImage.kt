package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/***
 * Adaptive Image object
 */
@Serializable
data class AdaptiveImage(
    val type: String = "main",
    val url: String,
    val width: Int? = null,
    val height: Int? = null
) {
    /**
     * Excluded from serialization and derived from type, so it is recomputed after decoding rather
     * than read from the payload.
     */
    @Transient
    val default = type == "default"

    /**
     * If the width is not explicitly provided, attempt to determine it programatically.
     */
    @Transient
    val assumedWidth = width ?: type.filter { it.isDigit() }.toIntOrNull()

    /**
     * Type names such as landscape_980 carry a width in their digits, which assumedWidth reads as
     * 980.
     */
    companion object {
        // The type looked for by highestQualityImage.
        const val LANDSCAPE_980 = "landscape_980"
    }
}
