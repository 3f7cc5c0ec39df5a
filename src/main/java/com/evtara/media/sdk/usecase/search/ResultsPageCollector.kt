package com.evtara.media.sdk.usecase.search

import kotlinx.coroutines.flow.FlowCollector

class ResultsPageCollector(
    private val collector: FlowCollector<SportsSearchResults>,
    private val page: Int?
) : FlowCollector<Pair<SportsSearchResults, SportsSearchResults>> {

    override suspend fun emit(value: Pair<SportsSearchResults, SportsSearchResults>) {
        val (paginationResult, results) = value

        // Only a Loading result paired with existing Results is changed; every other pair emits
        // the second element unchanged.
        val localResults = if (results is SportsSearchResults.Loading && paginationResult is SportsSearchResults.Results) {
            if (page == null || page <= 1) {
                // First page: keep the loading state
                results
            } else {
                // Past the first page, the sections already shown are kept and flagged as loading,
                // so the list is not cleared while the next page loads.
                paginationResult.copy(isLoading = true)
            }
        } else {
            results
        }
        collector.emit(localResults)
    }
}
