package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each user betting update into the set of its bet ids, so later lookups only ask whether a
 * bet is in the set.
 */
internal class BetIdsFlow(
    private val upstream: Flow<UserBettingData>
) : Flow<Set<BetData>> {
    override suspend fun collect(collector: FlowCollector<Set<BetData>>) {
        upstream.collect(BetIdsCollector(collector))
    }
}
