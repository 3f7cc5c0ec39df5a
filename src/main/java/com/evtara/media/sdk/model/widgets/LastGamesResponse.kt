package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.extensions.toDisplayText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Last game outcomes of the away and the home team.
 */
@Serializable
data class LastGamesResponse(
    val away: Team,
    val home: Team
) {
    @Serializable
    data class Team(
        val competitor: Competitor,

        /**
         * The event status list of the last games
         */
        val competitorEventStatusList: List<CompetitorEventStatus>
    ) {
        /**
         * Outcome, side and opponent name are derived from the private raw fields when an instance
         * is built, and are left out of encoding.
         */
        @Serializable
        data class CompetitorEventStatus(
            val eventId: Int,

            @SerialName("outcome")
            private val rawOutcome: String,

            private val homeAway: String,
            val homeScore: Int,
            val awayScore: Int,

            private val shortNameOpponent: String,

            private val shortNameOpponentFr: String
        ) {
            /**
             * The localized short name of the opponent
             */
            @Transient
            val localizedOpponentName = LocalizeText(shortNameOpponent.toDisplayText(), shortNameOpponentFr.toDisplayText())

            /**
             * Matching ignores case, so "Overtime Win" gives OVERTIME_WIN. Any other text,
             * including empty, becomes UNKNOWN instead of failing decoding.
             */
            @Transient
            val outcome = when (rawOutcome.lowercase()) {
                "win" -> Outcome.WIN
                "loss" -> Outcome.LOSS
                "overtime loss" -> Outcome.OVERTIME_LOSS
                "overtime win" -> Outcome.OVERTIME_WIN
                "shootout loss" -> Outcome.SHOOTOUT_LOSS
                "shootout win" -> Outcome.SHOOTOUT_WIN
                "tie" -> Outcome.TIE
                else -> Outcome.UNKNOWN
            }

            /**
             * Only "home" in any case counts as home. Every other value, including empty, is
             * treated as away.
             */
            @Transient
            val isHome = homeAway.lowercase() == "home"

            enum class Outcome {
                UNKNOWN, WIN, OVERTIME_WIN, SHOOTOUT_WIN, LOSS, OVERTIME_LOSS, SHOOTOUT_LOSS, TIE
            }
        }
    }
}
