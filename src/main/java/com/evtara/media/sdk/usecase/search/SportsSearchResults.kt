package com.evtara.media.sdk.usecase.search

/**
 * Represents the search results for the sport searches
 */
sealed interface SportsSearchResults {
    /**
     * The results are loading
     */
    data object Loading: SportsSearchResults

    /**
     * An error occurred while loading the results
     */
    data class Error(val throwable: Throwable?): SportsSearchResults

    /**
     * No results
     */
    data object NoResults: SportsSearchResults

    /**
     * The history of the search queries
     */
    data class History(val queries: List<String>): SportsSearchResults

    /**
     * The search results
     */
    data class Results(val sections: List<SportsSearchSectionViewData>, val isLoading: Boolean = false, val hasNextPage: Boolean): SportsSearchResults

    /**
     * The query is empty
     */
    data object EmptyQuery: SportsSearchResults
}
