package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class TeamLeadersResponse(
    val away: Team,
    val home: Team
) {

    /**
     * Each map in notablePlaysByCategory defaults to empty when absent from the JSON, while
     * playerStatsByCategory has no default and must be present; its per-category lists may be
     * null.
     */
    @Serializable
    data class Team(
        val competitor: Competitor,
        val playerStatsByCategory: Map<String, List<Category>?>,
        val notablePlaysByCategory: Map<String, Map<String, List<String>?>> = emptyMap()
    ) {

        /**
         * Both fields are nullable, so a category entry can arrive without a player or stats.
         */
        @Serializable
        data class Category(
            val player: Player?,
            val stats: JsonObject?,
        )

    }

    /**
     * JSON key names, presumably read from player objects or stats.
     */
    companion object {
        const val PLAYER_ID = "playerId"
        const val SEO_IDENTIFIER = "seoIdentifier"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val PLAYER_SEO_IDENTIFIER = "playerSeoIdentifier"
    }

}
