package com.zenvazo.grandpool.configuration

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the serialized input; backgroundImageUrl and title have
 * none, so decoding fails without them.
 */
@Serializable
data class GPWelcomeScreenConfiguration(
    val backgroundImageUrl: String,
    val backgroundImageUrlLandscape: String? = null,
    val title: String,
    val promotedItems: List<GPPromotedItemConfiguration> = emptyList(),
    val rules: GPRulesConfiguration? = null
) {

    /**
     * Each promoted item needs both iconUrl and description.
     */
    @Serializable
    data class GPPromotedItemConfiguration(
        val iconUrl: String,
        val description: String
    )

    @Serializable
    data class GPRulesConfiguration(
        val title: String,
        val url: String
    )
}
