package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class representing the lineups used by opposing teams in the match.
 *
 * @property home Grouping of starters and on-field players for the home team.
 * @property away Grouping of starters and on-field players for the away team.
 */
@Serializable
data class StartingLineupResponse(
    @SerialName("home") val home: StartingLineup,
    @SerialName("away") val away: StartingLineup
) {
    /**
     * Starting lineup model respective to a team.
     *
     * @property competitor Information relevant to the team featured in this lineup.
     * @property playerStatsByCategory Players that started the match.
     */
    @Serializable
    data class StartingLineup(
        val competitor: Competitor,
        val playerStatsByCategory: PlayerStatsByCategory
    )

    /**
     * Data class containing the list of starting [Player]s.
     *
     * @property starter List of players that started the match.
     */
    @Serializable
    data class PlayerStatsByCategory(
        @SerialName("starter") val starter: List<Starter?>
    ) {
        /**
         * A player with his linked [stats]
         *
         * @property player Player information model
         * @property stats A map of player's stats per category, e.g. : Minutes_Played, Substitution_Status, ...
         */
        @Serializable
        data class Starter(
            val player: Player,
            val stats: Map<String, String>
        )
    }
}
