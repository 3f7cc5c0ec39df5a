package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class NextGenEventPlayerStats(
    val top: Team,
    val bottom: Team,
) {
    /**
     * Which side is home is not fixed here; it is decided by the caller's flag in
     * toDatacrunchResponse.
     */
    @Serializable
    data class Team(
        val competitor: Competitor,
        val playerStatsCategory: Map<String, CategoryGrouping>,
    ) {
        @Serializable
        data class CategoryGrouping(
            val playersList: List<Category> = emptyList(),
        )

        @Serializable
        data class Category(
            val player: Player?,
            val stats: JsonObject?,
        )

        internal fun toDatacrunchResponse(): TeamLeadersResponse.Team {
            return TeamLeadersResponse.Team(
                competitor = competitor,
                playerStatsByCategory = playerStatsCategory.mapValues {
                    // Each grouping collapses to its flat players list, keeping the category keys
                    // and list order; an absent list deserializes as empty, giving an empty
                    // category.
                    it.value.playersList.map { player ->
                        TeamLeadersResponse.Team.Category(
                            player = player.player,
                            stats = player.stats,
                        )
                    }
                }
            )
        }
    }

    fun toDatacrunchResponse(isHomeTeamSecond: Boolean): TeamLeadersResponse {
        // When isHomeTeamSecond is true, bottom is treated as home; otherwise top is home.
        // Swapping these two lines would invert home and away in the result.
        val homeTeam = if (isHomeTeamSecond) bottom else top
        val awayTeam = if (isHomeTeamSecond) top else bottom

        return TeamLeadersResponse(
            home = homeTeam.toDatacrunchResponse(),
            away = awayTeam.toDatacrunchResponse()
        )
    }
}
