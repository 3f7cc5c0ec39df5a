package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

class LoadingPendingCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast throws on any non-DataState value; false is the argument passed to
        // isPending.
        collector.emit((value as DataState<*, *>).isPending(false))
    }
}
