package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * Omitted logo settings and venues decode as null rather than empty; pulse as 0.
 */
@kotlinx.serialization.Serializable
data class TimeSlicePlayerConfiguration(
    val concurrencyPulseMs: Int = 0,
    val liveLogosDurationSeconds: ImmersiveLogosConfiguration? = null,
    val vodLogosDurationSeconds: ImmersiveLogosConfiguration? = null,
    val venues: Map<String, VenueConfiguration>? = null
) : Serializable
