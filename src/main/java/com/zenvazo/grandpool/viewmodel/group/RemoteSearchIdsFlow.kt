package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoteSearchIdsFlow(
    private val source: Flow<DataState<*, *>>
) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        source.collect(Collector(collector))
    }

    /**
     * Ids keep the order of the source list, and duplicates are kept.
     */
    class Collector<T>(private val downstream: FlowCollector<List<Int>>) : FlowCollector<T> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            // A null value yields an empty id list rather than skipping the emission, so
            // downstream always gets one list per upstream state.
            val currentList = (value as DataState<*, *>).value() as List<GPPoolerItemViewData>?
            val currentIds = currentList?.map { it.id } ?: listOf()

            downstream.emit(currentIds)
        }
    }
}
