package com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.WeeklyCalendar
import kotlinx.serialization.Serializable

/**
 * Both maps default to empty, so a payload missing either key still decodes.
 */
@Serializable
data class NextGenScoreboardSchedule(
    val monthlyCalendar: Map<String, NextGenMonthlyCalendar> = mapOf(),
    val weeklyCalendar: Map<String, WeeklyCalendar> = mapOf()
) {
    fun toScoreboardSchedule(): ScoreboardSchedule {
        // Keys are kept as they are; weekly entries pass through unchanged.
        return ScoreboardSchedule(
            monthlyCalendar = monthlyCalendar.mapValues { it.value.toMonthlyCalendar() },
            weeklyCalendar = weeklyCalendar
        )
    }
}
