package com.zenvazo.grandpool.configuration.advertisement

import kotlinx.serialization.Serializable

/**
 * With no default, default settings require the adUnitID key, though its value may be null.
 */
@Serializable
data class GPAdMobAdvertisement(
    val adUnitID: String?
)
