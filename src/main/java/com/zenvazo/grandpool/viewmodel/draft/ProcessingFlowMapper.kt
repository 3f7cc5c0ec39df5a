package com.zenvazo.grandpool.viewmodel.draft

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream must emit DataState values, because each one is passed to ProcessingFlowCollector.
 */
class ProcessingFlowMapper(private val upstream: Flow<DataState<*, *>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProcessingFlowCollector(collector))
    }
}
