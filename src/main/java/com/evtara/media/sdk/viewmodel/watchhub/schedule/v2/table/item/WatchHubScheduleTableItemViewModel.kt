package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Each table item carries an identifier for list diffing and a loading flag.
 */
interface WatchHubScheduleTableItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val isLoading: Boolean
}
