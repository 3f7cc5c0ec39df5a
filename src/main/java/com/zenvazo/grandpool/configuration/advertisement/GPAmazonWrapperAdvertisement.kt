package com.zenvazo.grandpool.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * Decoding fails without appId or slots; a missing enabled decodes as true.
 */
@Serializable
data class GPAmazonWrapperAdvertisement(
    val enabled: Boolean = true,
    val appId: String,
    val slots: Map<String, String>
)
