package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.flow.FlowCollector

class PreviousButtonFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {

    /**
     * True only for strictly positive values, so zero and negatives give false.
     */
    override suspend fun emit(value: Int) {
        collector.emit(value > 0)
    }
}
