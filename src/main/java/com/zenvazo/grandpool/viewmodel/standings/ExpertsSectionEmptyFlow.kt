package com.zenvazo.grandpool.viewmodel.standings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream list to whether it is empty, one Boolean per list.
 */
internal class ExpertsSectionEmptyFlow(
    private val upstream: Flow<List<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ExpertsSectionEmptyCollector(collector))
    }
}
