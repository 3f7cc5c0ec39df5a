package com.evtara.media.sdk.viewmodel.watchhub.schedule

/**
 * Channel and title of a tapped schedule item.
 */
data class ScheduleItemAnalyticsData(
    val broadcastChannel: String,
    val videoTitle: String
)
