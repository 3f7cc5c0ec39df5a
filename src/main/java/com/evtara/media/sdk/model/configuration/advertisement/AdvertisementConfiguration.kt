package com.evtara.media.sdk.model.configuration.advertisement

import com.evtara.media.configoverride.annotations.OverrideSerializer

import kotlinx.serialization.Serializable

/**
 * Configuration of Advertisements, which holds the advertisement provider data, ad placements and ad sizes.
 *
 * @property adMob advertisement configuration data of AdMob advertisement provider.
 * @property amazonWrapper advertisement configuration data of AmazonWrapper advertisement provider.
 * @property magnite advertisement configuration data of Magnite advertisement provider.
 * @property defaultAdPlacements Values for default ad placement page pattern.
 * @property adSizes dimension configuration for ad sizes.
 */
@OverrideSerializer
@Serializable
data class AdvertisementConfiguration(
    val adMob: AdMobAdvertisement? = null,
    val amazonWrapper: AmazonWrapperAdvertisement? = null,
    val magnite: MagnitePrebidAdvertisement? = null,
    val defaultAdPlacements: Map<String, List<AdPlacement>> = mapOf(),
    val adSizes: Map<String, AdSize> = mapOf()
) : java.io.Serializable {

    /**
     * Returns the placements whose key matches pageType ignoring case, or null when none does. If
     * two keys differ only by case, toMap keeps the later one, so "Home" then "HOME" yields the
     * "HOME" list.
     */
    fun placementForPageType(pageType: String): List<AdPlacement>? {
        // lowercase both the placement keys and the page type so the lookup ignores case.
        val placements = defaultAdPlacements.map { (key, value) -> key.lowercase() to value }.toMap()
        return placements[pageType.lowercase()]
    }
}
