package com.evtara.media.sdk.usecase.search

// pair the search results with a flag
internal class ResultsFlagPair {
    /**
     * Returns the pair unchanged; the flag is passed through as given.
     */
    suspend fun invokeWithFlag(results: SportsSearchResults, flag: Boolean): Pair<SportsSearchResults, Boolean> {
        return results to flag
    }
}
