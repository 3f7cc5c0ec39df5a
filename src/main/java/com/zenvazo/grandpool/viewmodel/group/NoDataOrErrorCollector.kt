package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.flow.FlowCollector

class NoDataOrErrorCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DataState<*, *>> {
    override suspend fun emit(value: DataState<*, *>) {
        // Missing data wins over anything else, and an error state counts as true even when stale
        // data is still present.
        if (!value.hasData() || value.isError()) {
            collector.emit(true)
        } else {
            collector.emit(false)
        }
    }
}
