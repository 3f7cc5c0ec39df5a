package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.flow.FlowCollector

class ProgressInvertedCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {

    /**
     * Every value is negated, so true arrives as false.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
