package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow wrapper: each collect subscribes to upstream afresh and passes every pair through the
 * standings-tab filter.
 */
internal class StandingsTabFilterFlow(
    private val upstream: Flow<Pair<GPPoolHubTab, GPPoolHubTab>>
) : Flow<Pair<GPPoolHubTab, GPPoolHubTab>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>>
    ) {
        upstream.collect(StandingsTabFilterCollector(collector))
    }
}
