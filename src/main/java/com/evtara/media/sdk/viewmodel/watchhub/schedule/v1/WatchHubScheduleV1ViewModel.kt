package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1

import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Groups the calendar and live grid for the version one schedule page.
 */
interface WatchHubScheduleV1ViewModel : VMDViewModel {
    val calendar: WatchHubScheduleCalendarViewModel
    val liveGrid: WatchHubScheduleLiveGridViewModel
}
