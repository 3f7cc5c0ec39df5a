package com.zenvazo.grandpool.viewmodel.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean for each upstream group status.
 */
class ChangingRankImageStatusFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChangingRankImageStatusCollector(collector))
    }
}
