package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventOdds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire key "eventOddsV2" maps to eventOdds and "fdEventId" to fanduelEventId; renaming a property
 * keeps the JSON key, but changing a SerialName breaks decoding.
 */
@Serializable
data class MatchUpGamingResponse(
    val id: String,
    val eventId: String,
    @SerialName("eventOddsV2") val eventOdds: EventOdds,
    val eventMatchUpGamingStats: EventMatchUpGamingStats,
    @SerialName("fdEventId") val fanduelEventId: String? = null
) {
    @Serializable
    data class EventMatchUpGamingStats(
        val away: Team,
        val home: Team
    ) {

        /**
         * Missing stats or spreadPreviousGames decode as empty, never null.
         */
        @Serializable
        data class Team(
            val competitor: Competitor,
            val stats: Map<String, String> = emptyMap(),
            val spreadPreviousGames: List<CompetitorEventSpread> = emptyList()
        )

        /**
         * A missing eventId or eventOddsV2 decodes as null; every other field is required, so its
         * absence fails decoding.
         */
        @Serializable
        data class CompetitorEventSpread(
            val awayCompetitorId: Int,
            val awayCompetitorSeoId: String,
            val awayScore: Int,
            val eventId: Int? = null,
            @SerialName("eventOddsV2") val eventOdds: EventOdds? = null,
            val homeCompetitorId: Int,
            val homeCompetitorSeoId: String,
            val homeScore: Int
        )
    }
}
