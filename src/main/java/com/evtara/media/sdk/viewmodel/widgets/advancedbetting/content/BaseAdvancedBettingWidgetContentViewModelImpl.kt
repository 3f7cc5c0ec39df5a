package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel.SuccessStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base class that exposes stateViewModel as an observable flow property and registers it in the
 * property mapping.
 */
abstract class BaseAdvancedBettingWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), AdvancedBettingWidgetContentViewModel {
    /**
     * Lazy so the property is created on first access, after construction has finished and this is
     * usable.
     */
    private val stateFlowProperty by lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    override var stateViewModel: VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel> by stateFlowProperty

    /**
     * Extends the parent mapping with stateViewModel under its property name, so lookups by name
     * find the flow property; built once, then cached.
     */
    private val propertyMappingValue: Map<String, VMDFlowProperty<*>> by lazy {
        val baseMap = super.propertyMapping.toMutableMap()
        baseMap[AdvancedBettingWidgetContentViewModel::stateViewModel.name] = stateFlowProperty
        baseMap
    }

    /**
     * Same effect as bindStateViewModel: the property follows the given flow.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel>> =
        flowForProperty(this::stateViewModel)

    override val propertyMapping: Map<String, VMDFlowProperty<*>> get() = propertyMappingValue
}
