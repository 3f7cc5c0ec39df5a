package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import kotlinx.coroutines.flow.MutableStateFlow

internal class PopToRootJob(
    private val flow: MutableStateFlow<GPPoolHubTab>,
    private val viewModel: GPStandingsTabViewModelImpl
) {
    /**
     * Suspends for as long as the tab flow is collected; each standings reselection is passed to
     * PopToRootCollector.
     */
    suspend fun collectPopToRoot() {
        // withPreviousValue pairs each tab with the one before it, so the filter can detect a
        // repeated selection.
        val filtered = StandingsTabFilterFlow(flow.withPreviousValue())
        filtered.collect(PopToRootCollector(viewModel))
    }
}
