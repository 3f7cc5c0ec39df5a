package com.evtara.media.sdk.viewmodel.watchhub.schedule

import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import korlibs.time.Date

/**
 * Callbacks from the schedule screen to its host.
 */
interface WatchHubScheduleViewModelListener {
    fun onBackPressed()
    fun onItemTapped(
        videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData,
        scheduleItemAnalyticsData: ScheduleItemAnalyticsData? = null
    )

    /**
     * Passes the current date and the dates that can be chosen.
     */
    fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>)
}
