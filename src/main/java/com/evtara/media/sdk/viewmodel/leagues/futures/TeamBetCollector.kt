package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

import kotlinx.coroutines.flow.FlowCollector

internal class TeamBetCollector(
    private val collector: FlowCollector<BetItem>,
    private val team: BettingFuturesViewData.ItemViewData.Team,
    private val key: String
) : FlowCollector<Set<Any?>> {
    /**
     * A missing key or stored null falls back to Blank, which is emitted without any selection
     * state.
     */
    override suspend fun emit(value: Set<Any?>) {
        val storedBet = (team.betMap[key] as BetItem?) ?: BetItem.Blank
        collector.emit(
            when (storedBet) {
                is BetItem.Value -> storedBet.copy(selected = value.contains(storedBet.betData))
                BetItem.Blank -> storedBet
            }
        )
    }
}
