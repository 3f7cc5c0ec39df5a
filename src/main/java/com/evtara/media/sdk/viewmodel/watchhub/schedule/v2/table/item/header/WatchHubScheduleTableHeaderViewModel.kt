package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header

import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A section header in the schedule table; it exposes only a title.
 */
interface WatchHubScheduleTableHeaderViewModel : WatchHubScheduleTableItemViewModel {
    val title: VMDTextViewModel
}
