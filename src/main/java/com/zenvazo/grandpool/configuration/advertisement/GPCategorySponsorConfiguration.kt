package com.zenvazo.grandpool.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * logoUrl is required when decoding; an absent text decodes as null.
 */
@Serializable
data class GPCategorySponsorConfiguration(
    val logoUrl: String, // URL to the LOGO
    val text: String? = null
)
