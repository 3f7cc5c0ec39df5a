package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Channels, programs and times are parallel lists that the grid lays out together.
 */
interface WatchHubScheduleLiveGridViewModel : VMDViewModel {
    val channels: VMDListViewModel<WatchHubScheduleChannelItemViewModel>
    val liveButton: WatchHubLiveButtonViewModel
    /**
     * Null when no live indicator position is given.
     */
    val liveIndicatorSpan: Int?
    val programs: VMDListViewModel<WatchHubProgramViewModel>
    val selectedTimeIndex: VMDFlow<Int>
    val times: VMDListViewModel<WatchHubScheduleTimeViewModel>

    fun onAppear()
    /**
     * Sets the value exposed by selectedTimeIndex.
     */
    fun setSelectedTimeIndex(index: Int)
}
