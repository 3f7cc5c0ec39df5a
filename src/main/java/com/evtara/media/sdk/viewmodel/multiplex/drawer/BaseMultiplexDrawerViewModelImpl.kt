package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseMultiplexDrawerViewModelImpl(
    presentedInitialValue: Boolean,
    stateViewModelInitialValue: VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), MultiplexDrawerViewModel {
    /**
     * Created lazily so that emit runs only on first access, after construction has finished and
     * this instance can be handed over as the owner.
     */
    private val presentedPropertyLazy = lazy { emit(presentedInitialValue, this, coroutineScope) }

    private val stateViewModelPropertyLazy = lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    private val presentedProperty by presentedPropertyLazy

    private val stateViewModelProperty by stateViewModelPropertyLazy

    override var presented: Boolean by presentedProperty

    override var stateViewModel: VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel> by stateViewModelProperty

    /**
     * Extends the parent mapping rather than replacing it, so inherited properties stay registered
     * next to presented and stateViewModel under their interface property names.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put(MultiplexDrawerViewModel::presented.name, presentedProperty)
            put(MultiplexDrawerViewModel::stateViewModel.name, stateViewModelProperty)
        }
    }

    /**
     * Each property keeps following the flow passed here, so values assigned directly can be
     * overwritten by the next emission.
     */
    fun bind(
        presented: Flow<Boolean>,
        stateViewModel: Flow<VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel>>
    ) {
        updateProperty(this::presented, presented)
        updateProperty(this::stateViewModel, stateViewModel)
    }

    fun bindPresented(flow: Flow<Boolean>) {
        updateProperty(this::presented, flow)
    }

    fun bindStateViewModel(flow: Flow<VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel>>) {
        updateProperty(this::stateViewModel, flow)
    }

    /**
     * Streams later changes of presented, whether they come from assignment or from a bound flow.
     */
    fun flowForPresented(): Flow<Boolean> = flowForProperty(this::presented)

    fun flowForStateViewModel(): Flow<VMDStateViewModel<MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.DataStateViewModel, MultiplexDrawerViewModel.ErrorStateViewModel>> =
        flowForProperty(this::stateViewModel)
}
