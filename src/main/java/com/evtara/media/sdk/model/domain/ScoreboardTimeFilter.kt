package com.evtara.media.sdk.model.domain

import korlibs.time.DateTimeTz

sealed interface ScoreboardTimeFilter {
    val calendarDate: DateTimeTz

    object None : ScoreboardTimeFilter {
        /**
         * Evaluated once, when the object is first initialized, so this holds that moment rather
         * than the current time on each read.
         */
        override val calendarDate: DateTimeTz = DateTimeTz.nowLocal()
    }

    data class Day(
        val date: DateTimeTz,
    ) : ScoreboardTimeFilter {
        override val calendarDate: DateTimeTz = date
    }

    data class Week(
        val weekId: Int,
        val startDate: DateTimeTz,
        val endDate: DateTimeTz,
    ) : ScoreboardTimeFilter {
        /**
         * A week is placed on the calendar by its first day; endDate is not used here.
         */
        override val calendarDate: DateTimeTz = startDate
    }
}
