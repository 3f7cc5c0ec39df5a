package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.extensions.safeDivide

data class ExpectedGoalsData(
    val left: ExpectedGoalsSideData,
    val right: ExpectedGoalsSideData,
    val textBottom: String
) {

    /**
     * Reads stats by fixed row position. A missing row yields empty strings instead of failing, so
     * a short list still builds.
     */
    constructor(comparativeStatsData: ComparativeStatsData) : this(
        left = ExpectedGoalsSideData(
            comparativeStatsData.firstTeamInfo,
            comparativeStatsData.stats.getOrNull(OPEN_PLAYS_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(OPEN_PLAYS_INDEX)?.firstTeamLabel ?: "",
            comparativeStatsData.stats.getOrNull(SET_PLAYS_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(SET_PLAYS_INDEX)?.firstTeamLabel ?: "",
            comparativeStatsData.stats.getOrNull(TOTAL_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(TOTAL_INDEX)?.firstTeamLabel ?: ""
        ),
        right = ExpectedGoalsSideData(
            comparativeStatsData.secondTeamInfo,
            comparativeStatsData.stats.getOrNull(OPEN_PLAYS_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(OPEN_PLAYS_INDEX)?.secondTeamLabel ?: "",
            comparativeStatsData.stats.getOrNull(SET_PLAYS_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(SET_PLAYS_INDEX)?.secondTeamLabel ?: "",
            comparativeStatsData.stats.getOrNull(TOTAL_INDEX)?.title ?: "",
            comparativeStatsData.stats.getOrNull(TOTAL_INDEX)?.secondTeamLabel ?: ""
        ),
        textBottom = comparativeStatsData.stats.getOrNull(TEXT_BOTTOM_INDEX)?.firstTeamLabel ?: ""
    )

    /**
     * One side of the expected-goals widget. Both sides take the same row titles and differ only
     * in team info and per-team labels.
     */
    data class ExpectedGoalsSideData(
        val teamInfo: ComparativeStatsData.TeamInfoData?,
        val openPlayTitle: String,
        val openPlayText: String,
        val setPlayTitle: String,
        val setPlayText: String,
        val totalPlayTitle: String,
        val totalPlayText: String,
        val ratio: Float = safeDivide(
            openPlayText.toFloatOrNull() ?: 0f,
            totalPlayText.toFloatOrNull() ?: 0f
        )
    )

    /**
     * Row positions expected in ComparativeStatsData.stats. Changing them shifts which row fills
     * which field.
     */
    companion object {
        const val OPEN_PLAYS_INDEX = 0
        const val SET_PLAYS_INDEX = 1
        const val TOTAL_INDEX = 2
        const val TEXT_BOTTOM_INDEX = 3
    }
}
