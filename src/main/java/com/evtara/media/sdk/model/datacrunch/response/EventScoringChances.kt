package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are capitalized "Away" and "Home"; both sides are required.
 */
@Serializable
data class EventScoringChances(
    @SerialName("Away") val away: CompetitorScoringChances,
    @SerialName("Home") val home: CompetitorScoringChances,
)
