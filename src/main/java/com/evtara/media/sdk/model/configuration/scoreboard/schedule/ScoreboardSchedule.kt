package com.evtara.media.sdk.model.configuration.scoreboard.schedule

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScoreboardSchedule(
    val monthlyCalendar: Map<String, MonthlyCalendar> = emptyMap(),
    val weeklyCalendar: Map<String, WeeklyCalendar> = emptyMap()
) : java.io.Serializable {
    /**
     * Never serialized; rebuilt from monthlyCalendar on construction, so weeklyCalendar
     * contributes no dates.
     */
    @Transient
    val dates: List<String> = monthlyCalendar.values.flatMap {
        it.calendarDates.map { date -> date.date }
    }
}
