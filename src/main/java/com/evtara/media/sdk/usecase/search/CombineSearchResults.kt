package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.SapiSearchable
import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow

/**
 * Combine the two data states after search request with the given result lists and return the appropriate search results
 */
internal class CombineSearchResults(
    private val impl: SportsSearchUseCaseImpl,
    private val movieResultsList: List<SapiSearchable>,
    private val tvResultsList: List<SapiSearchable>,
    private val query: Flow<LogoType>
){
    suspend operator fun invoke(
        movieResultsState: DataState<List<Article>, Throwable>,
        tvResultsState: DataState<List<Content>, Throwable>
    ): SportsSearchResults {
        // If either state is still pending, the screen shows the empty-query state instead of
        // partial results.
        if (movieResultsState.isPending(false) || tvResultsState.isPending(false)) {
            return SportsSearchResults.EmptyQuery
        }

        // Empty lists become null so toSearchResponse is never called without items; the same rule
        // applies to TV shows.
        val moviesResponse = movieResultsState.value()?.takeIf { it.isNotEmpty() }?.let {
            impl.toSearchResponse(it)
        }
        val tvShowsResponse = tvResultsState.value()?.takeIf { it.isNotEmpty() }?.let {
            impl.toSearchResponse(it)
        }

        // Built from the constructor lists, not the states, so it can be present even when both
        // states hold no value.
        val allVideoResults = movieResultsList.plus(tvResultsList).takeIf { it.isNotEmpty() }?.let {
            impl.toSearchResponse(it)
        }
        val searchTopResult = impl.toTopResults(
            SearchTopResultsResponse(
                SearchTopResultsResponse.Results(
                    moviesResponse,
                    tvShowsResponse,
                    allVideoResults
                )
            ),
            query,
            true
        )
        // Any top-result variant other than Results falls back to EmptyQuery.
        return (searchTopResult as? SportsSearchResults.Results) ?: SportsSearchResults.EmptyQuery

    }
}
