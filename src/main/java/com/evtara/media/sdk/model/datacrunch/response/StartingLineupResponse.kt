package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable

@Serializable
data class StartingLineupResponse(
    val home: StartingLineup,
    val away: StartingLineup
) {
    @Serializable
    data class StartingLineup(
        val competitor: Competitor,
        val playerStatsByCategory: PlayerStatsByCategory
    )

    /**
     * Entries in starter may decode as null, so skip them before reading player or stats.
     */
    @Serializable
    data class PlayerStatsByCategory(
        val starter: List<Starter?>
    ) {
        /**
         * Stat values stay strings; callers parse any numbers themselves.
         */
        @Serializable
        data class Starter(
            val player: Player,
            val stats: Map<String, String>
        )
    }
}
