package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.bootstrap.ThemeProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Selects between history/recommendations fallback and actual results.
 */
class ResultsFlowSelector(
    private val useCase: SportsSearchUseCaseImpl,
    private val themeProvider: ThemeProvider
) {
    /**
     * The Boolean picks the fallback for an empty query: true loads history, false loads
     * recommendations. Any other result is passed through as a single emission.
     */
    suspend operator fun invoke(collector: FlowCollector<SportsSearchResults>, value: Pair<SportsSearchResults, Boolean>) {
        val (results, isHistory) = value
        val flow = if (results is SportsSearchResults.EmptyQuery) {
            if (isHistory) useCase.getHistory(themeProvider.defaultLogoType())
            else useCase.getRecommendations(themeProvider.defaultLogoType())
        } else {
            flowOf(results)
        }
        // emitAll suspends until the chosen flow completes, so a long-lived history or
        // recommendations flow holds this call open.
        collector.emitAll(flow)
    }
}
