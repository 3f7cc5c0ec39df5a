package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each group emission to its current period number; every collect re-collects the source
 * flow.
 */
class SpecialCurrentPeriodFlow(
    private val flow: Flow<GPGroupViewData>
): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(SpecialCurrentPeriodCollector(collector))
    }
}
