package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import com.zenvazo.grandpool.viewmodel.group.participants.GPGroupPoolersTableConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value to a freshly built header, one emit per value received.
 */
class SpecialMapCollector(
    private val collector: FlowCollector<GPListHeaderViewModel>,
    private val scope: CoroutineScope,
    private val impl: GPStandingsTabViewModelImpl
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Number value, null included, throws here; any Number is truncated by toInt, so 2.9
        // becomes 2 games in play.
        val gamesInPlay = (value as Number).toInt()
        val standings = GPGroupPoolersTableConfiguration
            .buildColumns(scope, impl.i18n, gamesInPlay, false)
        collector.emit(standings)
    }
}
