package com.zenvazo.grandpool.viewmodel.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean for each upstream group status.
 */
class CurrentRankStatusFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CurrentRankStatusCollector(collector))
    }
}
