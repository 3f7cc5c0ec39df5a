package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item

import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Shared base for headers and rows: identifier and loading flag are copied once at construction
 * and never change afterwards.
 */
abstract class WatchHubScheduleTableItemViewModelImpl(
    viewData: WatchHubScheduleContentTableWithItemsViewData.TableItem,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), WatchHubScheduleTableItemViewModel {
    override val identifier: String = viewData.identifier
    override val isLoading = viewData.isLoading
}
