package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Image url templates of the pool, one per image type key.
 */
@Serializable
data class GPPoolMetadata(
    @SerialName("image_urls") val imageUrls: List<ImageUrl> = emptyList(),
) {
    /**
     * Both fields are required; an entry lacking either fails decoding.
     */
    @Serializable
    data class ImageUrl(val type: String, val url: String)
}
