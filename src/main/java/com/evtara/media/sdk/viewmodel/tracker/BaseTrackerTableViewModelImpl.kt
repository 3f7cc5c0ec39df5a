package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel.DataStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseTrackerTableViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>,
    isRefreshingInitialValue: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TrackerTableViewModel {

    /**
     * Lazy so the flow property is created on first access, with this view model as owner and the
     * constructor scope.
     */
    private val stateViewModelDelegate by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    private val isRefreshingDelegate by lazy {
        emit(isRefreshingInitialValue, this, coroutineScope)
    }

    override var stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel> by stateViewModelDelegate
    override var isRefreshing: Boolean by isRefreshingDelegate

    // Parent mapping extended with this view model's own flow properties
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Copies the parent mapping before adding, so the parent's map is left unchanged; keys
        // must match the property names.
        super.propertyMapping.toMutableMap().also {
            it["stateViewModel"] = stateViewModelDelegate
            it["isRefreshing"] = isRefreshingDelegate
        }
    }

    /**
     * Binds both properties at once; a property bound again follows the most recent flow.
     */
    fun bind(
        stateViewModel: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>>,
        isRefreshing: Flow<Boolean>,
    ) {
        updateProperty(this::stateViewModel, stateViewModel)
        updateProperty(this::isRefreshing, isRefreshing)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    fun bindIsRefreshing(flow: Flow<Boolean>) {
        updateProperty(this::isRefreshing, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>> {
        return flowForProperty(this::stateViewModel)
    }

    fun flowForIsRefreshing(): Flow<Boolean> {
        return flowForProperty(this::isRefreshing)
    }
}
