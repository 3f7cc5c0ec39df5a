package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import kotlinx.coroutines.flow.FlowCollector

class CurrentPeriodNumberCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<Any?> {
    /**
     * The cast throws on any non-PerformersViewData value, which ends collection with an
     * exception.
     */
    override suspend fun emit(value: Any?) {
        collector.emit((value as PerformersViewData).currentPeriodNumber)
    }
}
