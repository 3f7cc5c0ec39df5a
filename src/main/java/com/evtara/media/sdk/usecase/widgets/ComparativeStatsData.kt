package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.ComparativeStatsConfiguration

data class ComparativeStatsData(
    val firstTeamInfo: TeamInfoData,
    val secondTeamInfo: TeamInfoData,
    val stats: List<ComparativeStatsItemData>,
    val headerStyle: ComparativeStatsConfiguration.HeaderStyle
) {
    // Initialize the value based on HeaderStyle
    val numberOfStatsInHeader = when(headerStyle){
        // Header slots per style, e.g. EXPECTED_GOALS needs 4 stats before it can be built.
        ComparativeStatsConfiguration.HeaderStyle.TRIPLE_VERTICAL -> 3
        ComparativeStatsConfiguration.HeaderStyle.EXPECTED_GOALS -> 4
        ComparativeStatsConfiguration.HeaderStyle.SINGLE_GRAPH, ComparativeStatsConfiguration.HeaderStyle.DOUBLE_GRAPH -> 1
        else -> 0
    }

    fun canTransformToExpectedGoals(): Boolean {
        // Only checks that the list holds at least as many stats as the header style needs; styles
        // mapped to 0 always pass, even with an empty list.
        return stats.size >= numberOfStatsInHeader
    }

    data class TeamInfoData(

        val hexColor: String?,
        val logoUrl: String,
        val teamName: String,
        val teamEntity: TeamEntity.Team?
    )
    /**
     * Team ratios default to 1F, so an item built without them weights both teams equally.
     */
    data class ComparativeStatsItemData(
        val title: String,
        val firstTeamLabel: String,
        val secondTeamLabel: String,
        val ratio: Float,
        val firstTeamRatio: Float = 1F,
        val secondTeamRatio: Float = 1F,
        val isTeamRatio: Boolean = false,
        val unit: String? = null,
    )
}
