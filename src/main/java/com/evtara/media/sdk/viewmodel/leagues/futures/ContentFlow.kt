package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each result and picker pair upstream into one FuturesContent emission, built by the view
 * model.
 */
internal class ContentFlow(
    private val upstream: Flow<Pair<BettingFuturesResults, Pair<*, *>>>,
    private val viewModel: BettingFuturesViewModelImpl
) : Flow<FuturesContent> {
    override suspend fun collect(collector: FlowCollector<FuturesContent>) {
        upstream.collect(ContentCollector(collector, viewModel))
    }
}
