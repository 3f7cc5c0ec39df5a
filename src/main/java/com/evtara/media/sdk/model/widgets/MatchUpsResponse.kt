package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

@Serializable
data class MatchUpsResponse(
    val id: String,
    val eventId: Int,
    val eventOdds: EventOdds,
    val eventMatchUpGamingStats: EventMatchUpGamingStats,
) {
    @Serializable
    data class EventMatchUpGamingStats(
        val away: Team,
        val home: Team,
    ) {
        /**
         * stats and spreadPreviousGames default to empty, so a team payload missing either key
         * still decodes instead of failing.
         */
        @Serializable
        data class Team(
            val competitor: Competitor,
            val stats: Map<String, String> = mapOf(),
            val spreadPreviousGames: List<CompetitorEventSpread> = emptyList()
        )

        /**
         * Only eventOdds may be absent here, decoding as null; any other missing field fails
         * decoding.
         */
        @Serializable
        data class CompetitorEventSpread(
            val awayCompetitorId: Int,
            val awayCompetitorSeoId: String,
            val awayScore: Int,
            val eventId: Int,
            val eventOdds: EventOdds? = null,
            val homeCompetitorId: Int,
            val homeCompetitorSeoId: String,
            val homeScore: Int
        )
    }
}
