package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.usecase.search.SportsSearchResults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one triple per results value, in source order, with no filtering.
 */
internal class ResultsTripleCollector(
    private val collector: FlowCollector<Triple<SportsSearchResults, SearchCategory, Int>>,
    private val category: SearchCategory,
    private val count: Int
) : FlowCollector<SportsSearchResults> {
    override suspend fun emit(value: SportsSearchResults) {
        collector.emit(Triple(value, category, count))
    }
}
