package com.evtara.media.sdk.usecase.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultsPaginationFlow(
    private val source: Flow<Pair<SportsSearchResults, SportsSearchResults>>,
    private val page: Int?
) : Flow<SportsSearchResults> {

    override suspend fun collect(collector: FlowCollector<SportsSearchResults>) {
        // Each collection wraps the downstream collector with this flow's page.
        source.collect(ResultsPageCollector(collector, page))
    }
}
