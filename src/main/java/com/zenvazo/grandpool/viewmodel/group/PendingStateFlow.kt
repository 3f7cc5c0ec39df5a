package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataState from the source to whether it is pending, emitting one Boolean per upstream
 * value.
 */
class PendingStateFlow(
    private val source: Flow<DataState<*, *>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is unchecked at runtime for T but fails if a non-DataState value arrives;
            // isPending is called with false.
            downstream.emit((value as DataState<*, *>).isPending(false))
        }
    }
}
