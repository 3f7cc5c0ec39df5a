package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to a sponsor with no images.
 */
@Serializable
data class NewsModelSponsor(
    val imageHref: String? = null,
    val presentedLabel: String? = null,
    val includePresentedBy: Boolean = false,
    val images: List<AdaptiveImage> = emptyList()
)
