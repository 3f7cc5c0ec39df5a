package com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen

import com.evtara.media.sdk.model.configuration.scoreboard.schedule.CalendarDate
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.MonthlyCalendar
import kotlinx.serialization.Serializable

@Serializable
data class NextGenMonthlyCalendar(
    val calendarDates: List<String>
) {
    /**
     * Keeps the order and duplicates of the raw date strings; an empty list gives an empty
     * calendar.
     */
    fun toMonthlyCalendar(): MonthlyCalendar {
        return MonthlyCalendar(calendarDates.map { CalendarDate(it) })
    }
}
