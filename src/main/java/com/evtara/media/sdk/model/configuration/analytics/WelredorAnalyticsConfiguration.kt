package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is required; there are no defaults to fall back on when decoding.
 */
@OverrideSerializer
@Serializable
data class WelredorAnalyticsConfiguration(
    val enabled: Boolean,
    val projectId: String,
    val apiKey: String
)
