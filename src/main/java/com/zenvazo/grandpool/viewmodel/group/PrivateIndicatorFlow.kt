package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivateIndicatorFlow(
    private val source: Flow<DataState<*, *>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A null DataState value or null status counts as not private.
            val groupViewData = (value as DataState<*, *>).value() as GPGroupViewData?
            val isPrivate = groupViewData?.status?.isPrivate ?: false

            // The result is inverted, so collectors receive true for public groups and also while
            // no group data is present.
            downstream.emit(!isPrivate)
        }
    }
}
