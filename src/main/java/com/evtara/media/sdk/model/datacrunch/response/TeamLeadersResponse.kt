package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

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

/**
 * Stats that are not JSON primitives, or are JSON null, become empty strings. Player fields are
 * put after the stats, so they overwrite any stat with the same key.
 */
private fun TeamLeadersResponse.Team.Category.buildPlayerStatsMap(): MutableMap<String, String> {
    return this.stats.orEmpty()
        .mapValues { (_, value) ->
            (value as? JsonPrimitive)?.contentOrNull ?: ""
        }
        .toMutableMap()
        .apply {
            put("playerId", player?.playerId.toString())
            put("firstName", player?.firstName.orEmpty())
            put("lastName", player?.lastName.orEmpty())
            put("playerSeoIdentifier", player?.seoIdentifier.orEmpty())
        }
}

/**
 * Only the first entry of each category list is kept. Categories with a null or empty list are
 * dropped.
 */
internal fun TeamLeadersResponse.Team.toNextGen(): NextGenEventTeamLeadersResponse.Team =
    NextGenEventTeamLeadersResponse.Team(
        competitor = competitor,
        categories = playerStatsByCategory.mapNotNull { (key, value) ->
            value?.firstOrNull()?.let { category ->
                key to NextGenEventTeamLeadersResponse.Team.Category(category.buildPlayerStatsMap())
            }
        }.toMap()
    )
