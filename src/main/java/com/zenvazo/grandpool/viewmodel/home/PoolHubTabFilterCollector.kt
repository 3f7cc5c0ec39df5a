package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import kotlinx.coroutines.flow.FlowCollector

class PoolHubTabFilterCollector(private val collector: FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>>) : FlowCollector<Pair<GPPoolHubTab, GPPoolHubTab>> {
    override suspend fun emit(value: Pair<GPPoolHubTab, GPPoolHubTab>) {
        // Only passes on a re-selection of the home tab
        if (value.first == value.second && value.second == GPPoolHubTab.HOME) {
            // A tab switch or a re-selection of any other tab is dropped, so only tapping home
            // while on home resets navigation.
            collector.emit(value)
        }
    }
}
