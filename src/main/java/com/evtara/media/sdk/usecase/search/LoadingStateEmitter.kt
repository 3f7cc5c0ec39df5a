package com.evtara.media.sdk.usecase.search

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateEmitter {
    /**
     * Emits one Loading value to the receiving collector and returns.
     */
    suspend operator fun FlowCollector<Any?>.invoke() {
        emit(SportsSearchResults.Loading)
    }
}
