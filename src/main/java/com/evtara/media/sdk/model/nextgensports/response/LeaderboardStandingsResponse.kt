package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.nextgensports.DateTimeTzDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable

/**
 * A golf tournament leaderboard: one line per player with their place, scores and round scores.
 */
@Serializable
data class LeaderboardStandingsResponse(
    val playerList: List<LeaderboardStanding>? = null,
) {
    /**
     * stats may be absent, for example before a player has any score.
     */
    @Serializable
    data class LeaderboardStanding(
        val player: LeaderboardPlayer,
        val stats: LeaderboardPlayerStats? = null,
    )

    /**
     * playerId is required; one line without it fails decoding of the whole leaderboard.
     */
    @Serializable
    data class LeaderboardPlayer(
        val playerId: String,
        val seoIdentifier: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val country: String? = null,
        val amateur: Boolean = false,
    ) {
        /**
         * The feed sends the id as text. A non-numeric id maps to 0 instead of failing: "123"
         * gives 123, "abc" gives 0.
         */
        fun toPlayer() = Player(
            playerId = playerId.toIntOrNull() ?: 0,
            seoIdentifier = seoIdentifier,
            firstName = firstName,
            lastName = lastName,
            amateur = amateur,
            country = country,
        )
    }

    /** Encoded back to JSON to fill the stats table: every primitive becomes a column value. */
    @Serializable
    data class LeaderboardPlayerStats(
        val place: String? = null,
        val total: String? = null,
        val today: String? = null,
        val thru: String? = null,
        val status: String? = null,
        @Serializable(with = DateTimeTzDeserializer::class)
        val teeOffTimeGMT: DateTimeTz? = null,
        val roundScores: List<RoundScore> = emptyList(),
    )

    /**
     * round is required, while score may be missing for a round with no score.
     */
    @Serializable
    data class RoundScore(val round: Int, val score: String? = null)
}
