package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the "competitorScoringChances" key; every field is required, with no defaults.
 */
@Serializable
data class EventScoringChancesResponse(
    val eventStatus: String,
    val totalTime: Int,
    val minutes: Int,
    @SerialName("competitorScoringChances") val eventScoringChances: EventScoringChances,
)
