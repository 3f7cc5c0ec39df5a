package com.evtara.media.sdk.model.configuration.analytics

import kotlinx.serialization.Serializable

/**
 * Analytics information from the configuration.
 *
 * @param tag                   Token to be used in analytics calls.
 */
@Serializable
data class AnalyticsInfo(
    val tag: String
) : java.io.Serializable
