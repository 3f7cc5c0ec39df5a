package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.evtara.media.sdk.usecase.analytics.provider.OptimizelyDecisionForVariable
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import kotlinx.coroutines.flow.FlowCollector

class TestButtonsCollector(
    private val collector: FlowCollector<List<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>>,
    private val impl: DebugViewModelImpl
) : FlowCollector<OptimizelyDecisionForVariable> {
    override suspend fun emit(value: OptimizelyDecisionForVariable) {
        // "normal" and any unrecognised variable value both put the debug buttons first; only
        // "reverse" puts the test buttons first.
        val buttons = when (value.value) {
            "normal" -> impl.buttonsWithCrashButtonsLast()
            "reverse" -> impl.buttonsWithCrashButtonsFirst()
            else -> impl.buttonsWithCrashButtonsLast()
        }
        // Each decision emits a whole new button list instead of reordering the previous one.
        collector.emit(buttons)
    }
}
