package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the current period number of each PerformersViewData from upstream.
 */
class CurrentPeriodNumberFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CurrentPeriodNumberCollector(collector))
    }
}
