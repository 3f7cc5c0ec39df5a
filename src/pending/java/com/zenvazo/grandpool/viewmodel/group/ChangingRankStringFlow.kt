package com.zenvazo.grandpool.viewmodel.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangingRankStringFlow(private val upstream: Flow<Any>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream value is handed to a ChangingRankStringCollector, which forwards the
        // resulting strings to the given collector.
        upstream.collect(ChangingRankStringCollector(collector))
    }
}
