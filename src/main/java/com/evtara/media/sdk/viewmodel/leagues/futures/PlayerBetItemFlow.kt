package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each set of selected bets to this player's bet item, so the item's selection state follows
 * the selection set.
 */
internal class PlayerBetItemFlow (
    private val upstream: Flow<Set<BetData>>,
    private val player: BettingFuturesViewData.ItemViewData.Player
) : Flow<BetItem> {
    override suspend fun collect(collector: FlowCollector<BetItem>) {
        upstream.collect(PlayerBetItemCollector(collector, player))
    }
}
