package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import kotlinx.coroutines.flow.Flow

internal class TopResultsFlowMapper(
    private val impl: SportsSearchUseCaseImpl,
    private val category: SearchCategory,
    private val searchFlow: Flow<LogoType>,
) {
    /**
     * Delegates entirely to impl, passing the category and search flow given at construction.
     */
    suspend operator fun invoke(response: SearchTopResultsResponse): SportsSearchResults {
        return impl.resultsForCategory(response, category, searchFlow)
    }
}
