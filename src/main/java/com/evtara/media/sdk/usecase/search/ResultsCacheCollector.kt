package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.viewmodel.search.SearchCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each result for the current query and category to the use case before passing it on.
 */
class ResultsCacheCollector(
    private val collector: FlowCollector<SportsSearchResults>,
    private val useCase: SportsSearchUseCaseImpl,
    private val query: String,
    private val category: SearchCategory
) : FlowCollector<SportsSearchResults> {
    override suspend fun emit(value: SportsSearchResults) {
        // Every emission is reported, including Loading and Error, before it reaches downstream.
        // The report happens again on each repeated state.
        useCase.trackSearchPerformed(query, category, value)
        collector.emit(value)
    }
}
