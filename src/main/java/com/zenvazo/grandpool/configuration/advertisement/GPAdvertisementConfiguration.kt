package com.zenvazo.grandpool.configuration.advertisement

import com.zenvazo.grandpool.configuration.GPPlatformFormFactorConfiguration
import kotlinx.serialization.Serializable

/**
 * Every field is required and has no default, so decoding fails if any key is missing from the
 * input.
 */
@Serializable
data class GPAdvertisementConfiguration(
    val adMob: GPPlatformFormFactorConfiguration<GPAdMobAdvertisement>,
    val amazonWrapper: GPPlatformFormFactorConfiguration<GPAmazonWrapperAdvertisement>,
    val magnite: GPPlatformFormFactorConfiguration<GPMagnitePrebidAdvertisement>,
    val appAdPlacements: Map<String, Map<String, GPAdPlacementConfiguration>>,
    val adSizes: GPPlatformFormFactorConfiguration<Map<String, GPAdSize>>
)
