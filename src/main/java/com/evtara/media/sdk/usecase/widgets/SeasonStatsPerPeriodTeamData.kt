package com.evtara.media.sdk.usecase.widgets

/**
 * One team's figure for a per-period stat, with ratio as its relative share.
 */
data class SeasonStatsPerPeriodTeamData(
    val position: String,
    val value: String?,
    val ratio: Float
)
