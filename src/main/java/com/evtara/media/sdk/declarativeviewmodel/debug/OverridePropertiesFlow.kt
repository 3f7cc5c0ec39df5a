package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each selected picker index to the overridable properties of that environment; nothing is
 * emitted until the upstream index flow emits.
 */
class OverridePropertiesFlow(
    private val flow: Flow<Int>,
    private val model: VMDSportsPickerViewModel,
    private val impl: DebugViewModelImpl
) : Flow<List<OverridePropertyListItemViewModelImpl>> {
    override suspend fun collect(collector: FlowCollector<List<OverridePropertyListItemViewModelImpl>>) {
        // Collection is cold: every collector of this flow re-collects the upstream index flow on
        // its own.
        flow.collect(OverridePropertiesCollector(collector, model, impl))
    }
}
