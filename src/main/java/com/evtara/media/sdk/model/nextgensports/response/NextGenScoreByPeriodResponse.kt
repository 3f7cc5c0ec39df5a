package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class NextGenScoreByPeriodResponse(
    val top: Team,
    val bottom: Team,
) {

    /**
     * When isHomeTeamSecond is true, top fills the first argument and bottom the second; otherwise
     * the two are swapped.
     */
    fun toDatacrunchResponse(isHomeTeamSecond: Boolean): ScoreByPeriodResponse =
        ScoreByPeriodResponse(
            (if (isHomeTeamSecond) top else bottom).toDatacrunchResponse(),
            (if (isHomeTeamSecond) bottom else top).toDatacrunchResponse(),
        )

    @Serializable
    data class Team(
        val competitor: Competitor,
        val periodScores: List<JsonObject>,
    ) {
        // Period scores are keyed by their "period" content. Entries without one share the "" key,
        // and for duplicate keys only the last entry is kept.
        fun toDatacrunchResponse(): ScoreByPeriodResponse.Team =
            ScoreByPeriodResponse.Team(
                competitor,
                periodScores.associateBy { it["period"]?.jsonPrimitive?.content ?: "" },
            )
    }
}
