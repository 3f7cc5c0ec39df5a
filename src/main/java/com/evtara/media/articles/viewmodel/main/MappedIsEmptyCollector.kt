package com.evtara.media.articles.viewmodel.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the emptiness of each list downstream, suspending until the downstream collector
 * accepts it.
 */
internal class MappedIsEmptyCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(value.isEmpty())
    }
}
