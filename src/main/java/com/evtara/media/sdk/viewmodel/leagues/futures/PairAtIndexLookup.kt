package com.evtara.media.sdk.viewmodel.leagues.futures

internal class PairAtIndexLookup {
    /**
     * An out-of-range or negative index yields the empty picker pair instead of throwing.
     */
    suspend fun pairAtIndexOrDefault(list: List<Pair<String, Any?>>, index: Int): Pair<String, Any?> {
        return list.getOrNull(index) ?: BettingFuturesViewModelImpl.emptyPickerPair
    }
}
