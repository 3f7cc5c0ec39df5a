package com.evtara.media.sdk.usecase.search

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataState of the source to SportsSearchResults.
 */
class DataStateToResultsFlow(
    private val source: Flow<DataState<SportsSearchResults, Throwable>>,
    private val useCase: SportsSearchUseCaseImpl,
    private val page: Int?
) : Flow<SportsSearchResults> {

    override suspend fun collect(collector: FlowCollector<SportsSearchResults>) {
        // A new collector is created for each collect, so every collection maps its states on its
        // own.
        source.collect(DataStateToResultsCollector(collector, useCase, page))
    }
}
