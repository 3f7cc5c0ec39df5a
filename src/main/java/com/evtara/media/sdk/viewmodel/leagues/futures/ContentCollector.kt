package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesResults
import kotlinx.coroutines.flow.FlowCollector

internal class ContentCollector(
    private val collector: FlowCollector<FuturesContent>,
    private val viewModel: BettingFuturesViewModelImpl
) : FlowCollector<Pair<BettingFuturesResults, Pair<*, *>>> {
    /**
     * Builds the content on the view model from each result together with its picker pair; the
     * pair's types are not checked here.
     */
    override suspend fun emit(value: Pair<BettingFuturesResults, Pair<*, *>>) {
        collector.emit(
            viewModel.createContent(
                value.first,
                value.second as Pair<String, String>
            )
        )
    }
}
