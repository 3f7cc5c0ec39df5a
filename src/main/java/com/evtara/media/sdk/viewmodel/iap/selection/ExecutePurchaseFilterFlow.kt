package com.evtara.media.sdk.viewmodel.iap.selection

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream so collectors receive only non-pending purchase states; each collect call
 * re-collects the upstream.
 */
class ExecutePurchaseFilterFlow(
    private val upstream: Flow<DataState<out Any, Throwable>>,
) : Flow<DataState<out Any, Throwable>> {

    override suspend fun collect(collector: FlowCollector<DataState<out Any, Throwable>>) {
        upstream.collect(ExecutePurchaseFilterCollector(collector))
    }
}
