package com.zenvazo.grandpool.viewmodel.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true for each empty list and false otherwise, one Boolean per upstream list.
 */
@Suppress("UNCHECKED_CAST")
class PoolersEmptyFlow(
    private val source: Flow<List<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Any element type works here because only the size is read.
            downstream.emit((value as List<Any>).isEmpty())
        }
    }
}
