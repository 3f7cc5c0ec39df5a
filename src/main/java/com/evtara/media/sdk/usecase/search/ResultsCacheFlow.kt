package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.viewmodel.search.SearchCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each result for the current query and category to the use case before passing it on.
 */
class ResultsCacheFlow(
    private val source: Flow<SportsSearchResults>,
    private val useCase: SportsSearchUseCaseImpl,
    private val query: String,
    private val category: SearchCategory
) : Flow<SportsSearchResults> {
    override suspend fun collect(collector: FlowCollector<SportsSearchResults>) {
        // Each collection reports against the query and category fixed when this flow was built.
        source.collect(ResultsCacheCollector(collector, useCase, query, category))
    }
}
