package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import korlibs.time.Date

/**
 * Navigation calls the schedule screen hands to its host.
 */
interface WatchHubScheduleV2NavigationDelegate : BaseVMDNavigationDelegate {
    fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>)
    /**
     * Called when playback authentication fails and another screen has to be shown.
     */
    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
    fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)
}
