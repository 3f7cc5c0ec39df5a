package com.evtara.media.sdk.viewmodel.iap.manage

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel.DataStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseManageSubscriptionsViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    ManageSubscriptionsViewModel {

    /**
     * This is lazy so the delegate and the property mapping share one VMDFlowProperty, created
     * from the initial state value.
     */
    private val stateFlowProperty = lazy {
        emit(
            stateViewModelInitialValue,
            this,
            coroutineScope
        )
    }

    /**
     * Forces the lazy one above during construction. It must stay declared after
     * stateFlowProperty, or initialization would hit an unset field.
     */
    private val stateViewModelProperty: VMDFlowProperty<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>> =
        getStateFlowProperty()

    /**
     * Built once on first read, so every access returns the same map.
     */
    private val propertyMappingLazy = lazy {
        createPropertyMapping()
    }

    private fun getStateFlowProperty() : VMDFlowProperty<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>> {
        return stateFlowProperty.value
    }

    private fun createPropertyMapping(): MutableMap<String, VMDFlowProperty<*>> {
        return super.propertyMapping.toMutableMap().apply {
            // Adds this entry to the inherited mapping, keyed by the property's name. Changing the
            // key or renaming the property breaks the lookup.
            this["stateViewModel"] = getStateFlowProperty()
        }
    }

    override var stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel> by stateViewModelProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value

    /**
     * This and bindStateViewModel behave identically: each replaces the state source with the
     * given flow.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(::stateViewModel, stateViewModel)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>>) {
        updateProperty(::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>> = flowForProperty(::stateViewModel)
}
