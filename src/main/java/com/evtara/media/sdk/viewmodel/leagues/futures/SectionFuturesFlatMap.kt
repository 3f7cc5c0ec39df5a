package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.orEmpty

import com.evtara.media.sdk.usecase.BettingFuturesResults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SectionFuturesFlatMap(
    private val viewModel: BettingFuturesViewModelImpl,
    private val section: FuturesPage.Section
) {
    /**
     * The picker pair's first element is the futures bucket id; the second is ignored here.
     */
    suspend fun collectFutures(collector: FlowCollector<BettingFuturesResults>, pair: Pair<String, Any?>) {
        // Forwards every emission of the use case flow; missing sport or league id becomes empty
        // rather than null.
        collector.emitAll(
            viewModel.bettingFuturesUseCase.getFutures(
                section = section,
                category = pair.first,
                sport = viewModel.navigationData.sportType.orEmpty(),
                leagueDatacrunchId = viewModel.navigationData.leagueDatacrunchId.orEmpty(),
                themeProvider = viewModel,
                fanDuelLinksConfiguration = viewModel.navigationData.fanDuelLinksConfiguration
            )
        )
    }
}
