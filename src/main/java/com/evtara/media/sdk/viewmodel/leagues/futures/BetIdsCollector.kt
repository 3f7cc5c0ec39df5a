package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.flow.FlowCollector

internal class BetIdsCollector(
    private val collector: FlowCollector<Set<BetData>>
) : FlowCollector<UserBettingData> {
    /**
     * Duplicate bet ids collapse into a single set entry, and an empty id list gives an empty set.
     */
    override suspend fun emit(value: UserBettingData) {
        collector.emit(value.betIds.toSet())
    }
}
