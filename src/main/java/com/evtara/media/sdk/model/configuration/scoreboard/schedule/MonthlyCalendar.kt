package com.evtara.media.sdk.model.configuration.scoreboard.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Java serialization also requires each CalendarDate to be java.io.Serializable, as it is.
 */
@Serializable
data class MonthlyCalendar(
    @SerialName("calendarDates")val calendarDates: List<CalendarDate>
) : java.io.Serializable
