package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeamBetFlow(
    private val source: Flow<Set<Any?>>,
    private val team: BettingFuturesViewData.ItemViewData.Team,
    private val key: String
) : Flow<BetItem> {
    override suspend fun collect(collector: FlowCollector<BetItem>) {
        // Every selection change re-emits this team's bet for the given key.
        source.collect(TeamBetCollector(collector, team, key))
    }
}
