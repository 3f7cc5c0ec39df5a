package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import kotlinx.coroutines.flow.FlowCollector

internal class StandingsTabFilterCollector(
    private val collector: FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>>
) : FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>> {
    /**
     * Emits only when the previous and current tab are both STANDINGS, i.e. the standings tab was
     * reselected; any switch between tabs is dropped.
     */
    override suspend fun emit(value: Pair<GPPoolHubTab, GPPoolHubTab>) {
        // Forwards only pairs whose both tabs are STANDINGS
        if (value.first == value.second && value.second == GPPoolHubTab.STANDINGS) {
            collector.emit(value)
        }
    }
}
