package com.zenvazo.grandpool.viewmodel.standings

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val flow: Flow<DataState<*, *>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // Emits one value per upstream state; pending means loading, and false is the argument
            // passed to isPending.
            collector.emit(it.isPending(false))
        }
    }
}
