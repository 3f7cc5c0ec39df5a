package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A schedule row exposing text, images, decoration and action state for one entry.
 */
interface WatchHubScheduleTableRowViewModel : WatchHubScheduleTableItemViewModel {
    val title: VMDTextViewModel
    val channelLogo: VMDImageViewModel
    val startTime: VMDTextViewModel
    val liveIcon: VMDImageViewModel
    val lockIcon: VMDImageViewModel
    val showLiveDecoration: Boolean
    val actionBlock: () -> Unit
    val accessibilityViewData: AccessibilityViewData
    val isActionEnabled: Boolean
}
