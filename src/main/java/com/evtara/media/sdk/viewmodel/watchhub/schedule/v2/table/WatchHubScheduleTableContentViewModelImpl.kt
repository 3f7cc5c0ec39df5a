package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

class WatchHubScheduleTableContentViewModelImpl(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    viewData: WatchHubScheduleContentTableWithItemsViewData,
    onRowTapped: (WatchHubScheduleContentTableWithItemsViewData.TableRowItem, ScheduleItemAnalyticsData) -> Unit
) : BaseContentViewModelImpl(null, coroutineScope),
    WatchHubScheduleTableViewModel.ContentViewModel {
  override val content: VMDListViewModel<WatchHubScheduleTableItemViewModel>

  init {
    // The list keeps the order of viewData.items, so headers and rows appear exactly as the view
    // data lists them.
    this.content = VMDComponents.List.of(*viewData.items.map<WatchHubScheduleContentTableWithItemsViewData.TableItem, WatchHubScheduleTableItemViewModel> { item ->
      when (item) {
        is WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem -> viewModelFactory.createWatchHubScheduleTableHeaderViewModel(coroutineScope, item)
        is WatchHubScheduleContentTableWithItemsViewData.TableRowItem -> viewModelFactory.createWatchHubScheduleTableRowViewModel(coroutineScope, item) {
          // Rows with the action disabled still get a tap handler, but it does nothing, so no tap
          // callback or analytics fires for them.
          if (item.isActionEnabled) {
            // A missing broadcast channel is reported as an empty string rather than null.
            onRowTapped(item, ScheduleItemAnalyticsData(item.broadcastChannel ?: "", item.title))
          }
        }
      }
    }.toTypedArray(), coroutineScope = coroutineScope)
    // The identifier is fixed for the life of this view model; a single-value flow is bound
    // instead of a changing one.
    bindAutoScrollItemIdentifier(flowOf(viewData.autoScrollItemIdentifier))
  }
}
