package com.zenvazo.grandpool.configuration

import kotlinx.serialization.Serializable

/**
 * sponsorImageUrl has no default, so decoding fails when the key is absent.
 */
@Serializable
data class GPSponsorSplashConfiguration(
    val sponsorImageUrl: String
)
