package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tags every results emission with a fixed category and count, passed unchanged for this flow's
 * lifetime.
 */
internal class ResultsTripleFlow(
    private val flow: Flow<SportsSearchResults>,
    private val category: SearchCategory,
    private val count: Int
) : Flow<Triple<SportsSearchResults, SearchCategory, Int>> {
    override suspend fun collect(collector: FlowCollector<Triple<SportsSearchResults, SearchCategory, Int>>) {
        flow.collect(ResultsTripleCollector(collector, category, count))
    }
}
