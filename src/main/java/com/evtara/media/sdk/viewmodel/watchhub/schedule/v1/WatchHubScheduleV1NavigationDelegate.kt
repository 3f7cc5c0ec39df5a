package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import korlibs.time.Date

interface WatchHubScheduleV1NavigationDelegate : BaseVMDNavigationDelegate {

    /**
     * Receives the current selection along with the dates the calendar may offer.
     */
    fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>)

    fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData)

    /**
     * Called when playback authentication decides another screen must be shown instead of the
     * player.
     */
    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
}
