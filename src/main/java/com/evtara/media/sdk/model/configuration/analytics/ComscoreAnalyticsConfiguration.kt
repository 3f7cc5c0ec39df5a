package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.OverrideSerializer

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the override serializer; a missing "enabled" still yields true.
 */
@OverrideSerializer
@Serializable
data class ComscoreAnalyticsConfiguration(val enabled: Boolean = true): java.io.Serializable
