package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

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
        playerStatsByCategory = playerStatsByCategory.mapNotNull { (key, value) ->
            value?.firstOrNull()?.let { category ->
                key to NextGenEventTeamLeadersResponse.Team.Category(category.buildPlayerStatsMap())
            }
        }.toMap()
    )
