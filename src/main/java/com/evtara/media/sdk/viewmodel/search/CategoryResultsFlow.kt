package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow that accumulates search results, keeps previous pages into a single search results model.
 */
internal class CategoryResultsFlow(
    private val flow: Flow<Triple<SportsSearchResults, SearchCategory, Number>>,
    private val viewModel: SearchViewModelImpl
) : Flow<Pair<SearchCategory, SportsSearchResults>> {

    /**
     * Each collection delegates to a collector that reads and updates the view model's
     * per-category state.
     */
    override suspend fun collect(collector: FlowCollector<Pair<SearchCategory, SportsSearchResults>>) =
        flow.collect(CategoryResultsCollector(collector, viewModel))
}
