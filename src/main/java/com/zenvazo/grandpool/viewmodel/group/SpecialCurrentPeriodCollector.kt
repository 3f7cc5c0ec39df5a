package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.FlowCollector

class SpecialCurrentPeriodCollector(
    private val collector: FlowCollector<Int>
): FlowCollector<GPGroupViewData> {
    override suspend fun emit(value: GPGroupViewData) {
        // One Int is emitted per group value, with no filtering of repeated numbers.
        collector.emit(value.currentPeriodNumber)
    }
}
