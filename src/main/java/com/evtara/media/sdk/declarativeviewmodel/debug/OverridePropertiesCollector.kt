package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import com.evtara.media.sdk.environment.EnvironmentId
import kotlinx.coroutines.flow.FlowCollector

class OverridePropertiesCollector(
    private val collector: FlowCollector<List<OverridePropertyListItemViewModelImpl>>,
    private val model: VMDSportsPickerViewModel,
    private val impl: DebugViewModelImpl
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The emitted value is an index into the picker elements, and the element key must match
        // an EnvironmentId constant name exactly, or valueOf throws.
        val selectedElement = EnvironmentId.valueOf(model.elements[value].key)
        // Emits a fresh list of item view models for each selection, so property items from the
        // previous environment are never reused.
        collector.emit(
            impl.environmentUseCase.getOverridableProperties(selectedElement)
                .map { OverridePropertyListItemViewModelImpl(impl.coroutineScope, it) }
        )
    }
}
