package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header

import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Header item whose title text starts from the view data title; the loading flag comes from the
 * base class.
 */
class WatchHubScheduleTableHeaderViewModelImpl(
    coroutineScope: CoroutineScope,
    viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem,
) : WatchHubScheduleTableItemViewModelImpl(
    coroutineScope = coroutineScope,
    viewData = viewData,
), WatchHubScheduleTableHeaderViewModel {
    /**
     * Title starts with the view data content, created in the same coroutine scope as the item.
     */
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.title,
        coroutineScope = coroutineScope,
    )
}
