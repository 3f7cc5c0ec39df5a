package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable

/**
 * Only the venue fields are required. Missing numeric fields decode as null.
 */
@Serializable
data class TrackInfoResponse(
    val venueSeoId: String,
    val venue: String,
    val circuitLength: Float? = null,
    val totalLaps: Int? = null,
    val raceDistance: Float? = null,
    val topSpeed: Float? = null,
    val topSpeedYear: Int? = null
)
