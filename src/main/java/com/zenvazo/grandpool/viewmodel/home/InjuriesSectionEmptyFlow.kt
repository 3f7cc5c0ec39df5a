package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InjuriesSectionEmptyFlow(private val flow: Flow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Only emptiness is reported. The same value may repeat on consecutive lists.
        flow.collect { list -> collector.emit(list.isEmpty()) }
    }
}
