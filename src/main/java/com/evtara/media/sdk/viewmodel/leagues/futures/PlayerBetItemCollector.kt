package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * The player is fixed when the collector is built, so only the selection set varies between
 * emissions.
 */
internal class PlayerBetItemCollector(
    private val collector: FlowCollector<BetItem>,
    private val player: BettingFuturesViewData.ItemViewData.Player
) : FlowCollector<Set<BetData>> {
    override suspend fun emit(value: Set<BetData>) {
        collector.emit(
            when (val betItem = player.betItem) {
                is BetItem.Blank -> player.betItem
                is BetItem.Value -> {
                    // Selected exactly when the set holds this item's bet data; an empty set
                    // leaves it unselected.
                    betItem.copy(
                        selected = value.contains(betItem.betData)
                    )
                }
            }
        )
    }
}
