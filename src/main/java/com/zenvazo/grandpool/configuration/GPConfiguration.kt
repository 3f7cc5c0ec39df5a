package com.zenvazo.grandpool.configuration

import com.zenvazo.grandpool.configuration.advertisement.GPAdvertisementConfiguration
import com.zenvazo.grandpool.configuration.advertisement.GPCategorySponsorConfiguration
import kotlinx.serialization.Serializable

/**
 * Only version and welcomeScreen lack defaults, so they must be present in the serialized form;
 * every other field falls back to null, an empty collection or a default moreScreen when absent.
 */
@Serializable
data class GPConfiguration(
    val version: Int,
    val welcomeScreen: GPWelcomeScreenConfiguration,
    val webUrls: GPWebUrlsConfiguration? = null,
    val recommendedGroupsIds: List<Int> = emptyList(),
    val moreScreen: GPMoreScreenConfiguration = GPMoreScreenConfiguration(),
    val advertisement: GPAdvertisementConfiguration? = null,
    val sponsorSplash: GPSponsorSplashConfiguration? = null,
    val categorySponsors: Map<Int, GPCategorySponsorConfiguration> = emptyMap(), // category ID to sponsor config
)
