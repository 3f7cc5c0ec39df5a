package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2

import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The schedule screen, made of a calendar, a filter bar and a table.
 */
interface WatchHubScheduleV2ViewModel : VMDViewModel {
    val calendar: WatchHubScheduleCalendarViewModel
    val filter: WatchHubScheduleFilterViewModel
    val table: WatchHubScheduleTableViewModel
}
