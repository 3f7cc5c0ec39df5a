package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Enabled while not loading: emits the negation of each upstream value
class CancelButtonEnabledFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Wraps each collector, so each collection of this flow gets its own negation of the upstream
     * loading flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(CancelButtonEnabledFlowCollector(collector))
}
