package com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for the previous matchups content view model; it holds one observable stateViewModel
 * property that subclasses or callers can bind to a flow.
 */
abstract class BasePreviousMatchupsWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), PreviousMatchupsWidgetContentViewModel {
    /**
     * Created lazily, so the initial value is emitted only when the property is first read or
     * bound.
     */
    private val _stateViewModel: VMDFlowProperty<VMDStateViewModel<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>> by lazy { emit(stateViewModelInitialValue, this, coroutineScope) }
    override var stateViewModel: VMDStateViewModel<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>
        by _stateViewModel

    /**
     * Adds the state property to the inherited mapping under the name "stateViewModel", which must
     * match the property name.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        val map = super.propertyMapping.toMutableMap()
        map["stateViewModel"] = _stateViewModel
        return@lazy map
    }

    /**
     * Does the same as bindStateViewModel; each new value from the flow replaces the current
     * state.
     */
    fun bind(stateViewModel: Flow<out VMDStateViewModel<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }
    fun bindStateViewModel(flow: Flow<out VMDStateViewModel<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }
    fun flowForStateViewModel() = flowForProperty(this::stateViewModel)
}
