package com.zenvazo.grandpool.viewmodel.standings

import kotlinx.coroutines.flow.FlowCollector

internal class ExpertsSectionEmptyCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // An empty list emits true; any element, even null, emits false.
        collector.emit(value.isEmpty())
    }
}
