package com.evtara.media.sdk.viewmodel.iap.selection

import kotlinx.coroutines.flow.FlowCollector

class EmptyCheckCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<Any>).isEmpty().let {
            collector.emit(it)
        }
    }
}
