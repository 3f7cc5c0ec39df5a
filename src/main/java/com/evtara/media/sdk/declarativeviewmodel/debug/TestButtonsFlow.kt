package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyDecisionForVariable
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts the decision flow into the button-list flow; each collect starts a separate collection of
 * the upstream decisions.
 */
class TestButtonsFlow(
    private val flow: Flow<OptimizelyDecisionForVariable>,
    private val impl: DebugViewModelImpl
) : Flow<List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>> {
    /**
     * Does nothing until the upstream decision flow emits, so the button list stays empty before
     * the first decision.
     */
    override suspend fun collect(collector: FlowCollector<List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>>) {
        flow.collect(TestButtonsCollector(collector, impl))
    }
}
