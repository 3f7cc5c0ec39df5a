package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds the content state as a declarative flow property that observers can bind to by name.
 */
internal abstract class BaseFieldPerformanceWidgetContentViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        GenericErrorViewModel
        >,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), FieldPerformanceWidgetContentViewModel {

    /**
     * Lazy so the flow property is created on first use, after the base class has finished
     * constructing.
     */
    private val flowPropertyLazy = lazy {
        emit(stateViewModelInitialValue, this, coroutineScope)
    }

    private val stateViewModelProperty by flowPropertyLazy

    /**
     * Reads and writes go through the flow property, so assignments are emitted to its observers.
     */
    override var stateViewModel: VMDStateViewModel<
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        GenericErrorViewModel
        > by stateViewModelProperty

    // Exposes the state view model property under its name, in addition to the inherited ones
    private val propertyMappingLazy = lazy {
        // Copies the inherited mapping and adds the state entry, so lookups by property name also
        // find stateViewModel.
        super.propertyMapping.toMutableMap()
            .apply {
                this[FieldPerformanceWidgetContentViewModel::stateViewModel.name] = stateViewModelProperty
            }
    }

    fun bind(
        stateViewModel: Flow<VMDStateViewModel<
            FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
            FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
            GenericErrorViewModel
            >>
    ) {
        updateProperty(this::stateViewModel, stateViewModel)
    }

    /**
     * Same effect as bind; both route the flow into the stateViewModel property.
     */
    fun bindStateViewModel(
        flow: Flow<VMDStateViewModel<
            FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
            FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
            GenericErrorViewModel
            >>
    ) {
        updateProperty(this::stateViewModel, flow)
    }

    fun flowForStateViewModel(): Flow<VMDStateViewModel<
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
        GenericErrorViewModel
        >> = flowForProperty(this::stateViewModel)

    /**
     * Overridden so the added state entry is visible; the mapping is built once and reused.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value
}
