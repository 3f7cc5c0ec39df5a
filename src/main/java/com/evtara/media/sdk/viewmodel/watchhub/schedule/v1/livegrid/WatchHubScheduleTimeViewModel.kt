package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A column header in the time row of the grid.
 */
interface WatchHubScheduleTimeViewModel : IdentifiableGridSpanViewModel {
    val time: VMDTextViewModel
}
