package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotSectionEmptyFlow(private val flow: Flow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream list. Equal consecutive results are not filtered, so true may
        // repeat.
        flow.collect { list -> collector.emit(list.isEmpty()) }
    }
}
