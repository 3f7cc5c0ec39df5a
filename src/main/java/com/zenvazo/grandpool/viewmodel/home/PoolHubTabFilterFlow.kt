package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoolHubTabFilterFlow(private val flow: Flow<Pair<GPPoolHubTab, GPPoolHubTab>>) : Flow<Pair<GPPoolHubTab, GPPoolHubTab>> {
    override suspend fun collect(collector: FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>>) {
        // Each collection wraps the downstream collector anew, so the flow stays cold and every
        // collector gets its own filter.
        flow.collect(PoolHubTabFilterCollector(collector))
    }
}
