package com.evtara.media.sdk.usecase.scoreboard

import korlibs.time.DateTimeTz

/**
 * Dates offered for picking scoreboard events; empty lists mean no dates to pick.
 */
data class ScoreboardEventDatesViewData(
    val leagueDatacrunchId: String? = null,
    val eventDays: List<DateTimeTz> = listOf(),
    val eventWeeks: List<EventWeek> = listOf()
) {
    /**
     * A week spanning startDate to endDate, shown with label.
     */
    data class EventWeek(
        val weekId: Int,
        val startDate: DateTimeTz,
        val endDate: DateTimeTz,
        val label: String
    )
}
