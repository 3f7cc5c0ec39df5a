package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesResults

internal class ResultsPairCombiner {
    /**
     * Pairs the futures results with the picker pair unchanged, results first.
     */
    suspend fun combine(results: BettingFuturesResults, pair: Pair<String, Any?>) = results to pair
}
