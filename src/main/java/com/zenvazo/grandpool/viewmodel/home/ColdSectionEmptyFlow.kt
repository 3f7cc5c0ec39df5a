package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list upstream emits to whether it is empty, one value per list.
 */
class ColdSectionEmptyFlow(private val flow: Flow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ColdSectionEmptyCollector(collector))
    }
}
