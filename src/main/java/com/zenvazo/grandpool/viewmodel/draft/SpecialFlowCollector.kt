package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {

    // Emits true for any value other than -1
    override suspend fun emit(value: Int) {
        collector.emit(value != -1)
    }
}
