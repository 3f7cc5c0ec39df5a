package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list to whether it is empty, so an empty list yields true and one upstream
 * value always gives one downstream value.
 */
internal class DividerAd0IsEmptyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<List<*>> {
    suspend override fun emit(value: List<*>) {
        collector.emit(value.isEmpty())
    }
}
