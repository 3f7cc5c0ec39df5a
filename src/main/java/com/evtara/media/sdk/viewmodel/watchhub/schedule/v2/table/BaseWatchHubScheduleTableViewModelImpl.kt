package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseWatchHubScheduleTableViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel, WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel>,
    isRefreshingInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), WatchHubScheduleTableViewModel {
  /**
   * Each property is backed by a flow property created with its initial value, so reads before any
   * bind return that value.
   */
  private val stateViewModelFlowProperty: VMDFlowProperty<VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel, WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel>> =
      emit(stateViewModelInitialValue, this, coroutineScope)

  private val isRefreshingFlowProperty: VMDFlowProperty<Boolean> =
      emit(isRefreshingInitialValue, this, coroutineScope)

  override var stateViewModel: VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel,
      WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel> by
      stateViewModelFlowProperty

  override var isRefreshing: Boolean by isRefreshingFlowProperty

  /**
   * Binds both properties at once; each call replaces any earlier source for that property rather
   * than merging with it.
   */
  fun bind(stateViewModel: Flow<VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel,
      WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel>>, isRefreshing: Flow<Boolean>)
      {
    // Same effect as calling bindStateViewModel and then bindIsRefreshing.
    updateProperty(::stateViewModel, stateViewModel)
    updateProperty(::isRefreshing, isRefreshing)
  }

  fun bindIsRefreshing(flow: Flow<Boolean>) {
    updateProperty(::isRefreshing, flow)
  }

  fun bindStateViewModel(flow: Flow<VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel,
      WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel>>) {
    updateProperty(::stateViewModel, flow)
  }

  /**
   * Emits the current value of isRefreshing and its later changes.
   */
  fun flowForIsRefreshing(): Flow<Boolean> = flowForProperty(::isRefreshing)

  fun flowForStateViewModel(): Flow<VMDStateViewModel<WatchHubScheduleTableViewModel.DataStateViewModel,
      WatchHubScheduleTableViewModel.DataStateViewModel, GenericErrorViewModel>> =
      flowForProperty(::stateViewModel)

  /**
   * Built lazily so the flow properties above are already initialized when the map is first read;
   * keys must match the property names exactly, or bindings by name will not find them.
   */
  override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
    val mapping = super.propertyMapping.toMutableMap()
    mapping["stateViewModel"] = stateViewModelFlowProperty
    mapping["isRefreshing"] = isRefreshingFlowProperty
    mapping
  }
}
