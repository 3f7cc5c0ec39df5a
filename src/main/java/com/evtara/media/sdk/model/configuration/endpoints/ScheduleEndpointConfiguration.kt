package com.evtara.media.sdk.model.configuration.endpoints

import kotlinx.serialization.Serializable

/**
 * Both fields default to empty, so decoding succeeds when either is missing.
 */
@Serializable
data class ScheduleEndpointConfiguration(
    val baseUrl: String = "",
    val apiKey: String = ""
)
