package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// emit the history when there is one, otherwise the recommendations
internal class GetHistoryResultsFlatMapLatest(
    private val impl: SportsSearchUseCaseImpl,
    private val flow: Flow<LogoType>
){
    suspend operator fun invoke(query: FlowCollector<SportsSearchResults>, _query: SportsSearchResults.History?) {
        // fall back to the recommendations when there is no history
        query.emitAll(
            if (_query == null) {
                // Recommendations follow the shared logo type flow, and emitAll keeps
                // following them until a new history value cancels them.
                impl.getRecommendations(flow)
            } else {
                // A non-null history is emitted once as a single value.
                flowOf(_query)
            }
        )
    }
}
