package com.evtara.media.sdk.viewmodel.iap.selection

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

class ExecutePurchaseFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Pending states are dropped, so downstream only sees settled results; a non-DataState
        // value throws ClassCastException.
        if (!(value as DataState<out Any, Throwable>).isPending()) {
            collector.emit(value)
        }
    }
}
