package com.zenvazo.grandpool.viewmodel.draft

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

class ProcessingFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DataState<*, *>> {

    /**
     * Emits true only when the incoming state is an error.
     */
    override suspend fun emit(value: DataState<*, *>) {
        collector.emit(value.isError())
    }
}
