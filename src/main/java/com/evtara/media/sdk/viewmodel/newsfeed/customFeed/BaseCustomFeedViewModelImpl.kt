package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModel.DataStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public abstract class BaseCustomFeedViewModelImpl public constructor(
    stateViewModelInitialValue: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>,
    isRefreshingInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    CustomFeedViewModel {
  /**
   * Built on first access so the delegate and the property mapping share one flow property for
   * this key instead of each emitting its own.
   */
  private val stateViewModelLazy = lazy {
    emitStateViewModel(stateViewModelInitialValue, this, coroutineScope)
  }

  /**
   * Same single-instance rule as the state property: every read of this lazy yields the same flow
   * property.
   */
  private val isRefreshingLazy = lazy {
    emitIsRefreshing(isRefreshingInitialValue, this, coroutineScope)
  }

  /**
   * Delegates to the same instance stored under "stateViewModel" in the mapping, so a set through
   * either path updates one value.
   */
  override var stateViewModel by createStateViewModelProperty()

  override var isRefreshing by createIsRefreshingProperty()

  /**
   * Extends the base mapping with this class's two keys; the key strings must match the property
   * names.
   */
  private val propertyMappingLazy = lazy {
    super.propertyMapping.toMutableMap().apply {

      put("stateViewModel", createStateViewModelProperty())
      put("isRefreshing", createIsRefreshingProperty())

    }
  }

  /**
   * Replaces both properties with the given flows; each later emission updates the matching
   * property.
   */
  fun bind(
      stateViewModel: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel,
          GenericErrorViewModel>>,
      isRefreshing: Flow<Boolean>
  ) {

    updateProperty(this::stateViewModel, stateViewModel)
    updateProperty(this::isRefreshing, isRefreshing)

  }

  fun bindIsRefreshing(flow: Flow<Boolean>) {

    updateProperty(this::isRefreshing, flow)

  }

  fun bindStateViewModel(flow: Flow<VMDStateViewModel<DataStateViewModel,
      DataStateViewModel, GenericErrorViewModel>>) {

    updateProperty(this::stateViewModel, flow)

  }

  /**
   * Observes the property through its current value and later updates.
   */
  fun flowForIsRefreshing(): Flow<Boolean> = flowForProperty(this::isRefreshing)

  fun flowForStateViewModel(): Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel,
      GenericErrorViewModel>> = flowForProperty(this::stateViewModel)

  override val propertyMapping: Map<String, VMDFlowProperty<*>>
    get() = propertyMappingLazy.value

  private fun createStateViewModelProperty() =
      stateViewModelLazy.value

  private fun createIsRefreshingProperty() =
      isRefreshingLazy.value

  /**
   * Seeds the flow property with the initial value, owned by this view model and running in its
   * coroutine scope.
   */
  private fun emitIsRefreshing(
    initialValue: Boolean,
    viewModel: VMDViewModelImpl,
    coroutineScope: CoroutineScope
  ): VMDFlowProperty<Boolean> = emit(initialValue, viewModel, coroutineScope)

  private fun emitStateViewModel(
    initialValue: VMDStateViewModel<DataStateViewModel, DataStateViewModel,
        GenericErrorViewModel>,
    viewModel: VMDViewModelImpl,
    coroutineScope: CoroutineScope
  ): VMDFlowProperty<VMDStateViewModel<DataStateViewModel, DataStateViewModel,
      GenericErrorViewModel>> = emit(initialValue, viewModel, coroutineScope)

}
