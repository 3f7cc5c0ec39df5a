package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.FlowCollector

class ColdSectionEmptyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Emits true for an empty list, including each later empty emission.
        collector.emit(value.isEmpty())
    }
}
