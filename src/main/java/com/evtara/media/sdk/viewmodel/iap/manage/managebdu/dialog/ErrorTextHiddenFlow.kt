package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Hidden while there is no error: emits the negation of each upstream value
class ErrorTextHiddenFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Wraps each collector, so each collection of this flow gets its own negation of the upstream
     * error flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(ErrorTextHiddenFlowCollector(collector))
}
