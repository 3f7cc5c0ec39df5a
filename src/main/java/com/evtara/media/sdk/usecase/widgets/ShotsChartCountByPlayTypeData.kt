package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor

/**
 * Shot, shot-on-goal and goal counts for one competitor; competitor and team may be null while the
 * name and image texts may not.
 */
data class ShotsChartCountByPlayTypeData(
    val competitor: Competitor?,
    val team: TeamEntity.Team?,
    val competitorShortName: String,
    val competitorImageUrl: String,
    val shots: TitleValue,
    val shotsOnGoal: TitleValue,
    val goals: TitleValue
) {
    /**
     * A play-type label paired with its count.
     */
    data class TitleValue(val playTypeTitle: String, val count: Int)
}
