package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// load the history for the query and emit it as a SportsSearchResults.History state, or the recommendations when it is empty
internal class GetHistoryFlatMapLatest(
    private val impl: SportsSearchUseCaseImpl,
    private val flow: Flow<LogoType>
) {
    /**
     * Because of transformLatest, each new history value cancels the pending recommendations or
     * history emission and replaces it. The collector parameter is named query, while _query is
     * the search text.
     */
    suspend operator fun invoke(query: FlowCollector<SportsSearchResults>, _query: String) {
        query.emitAll(
            GetHistoryResultsMap()(impl.searchRepository.getHistory(_query))
                .transformLatest<SportsSearchResults.History?, SportsSearchResults> { history ->
                    GetHistoryResultsFlatMapLatest(impl, flow)(this, history)
                }
        )
    }
}
