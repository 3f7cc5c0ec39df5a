package com.zenvazo.grandpool.viewmodel.standings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects the upstream flow; one Boolean is emitted per upstream list, repeats
 * included.
 */
class StandingsSectionEmptyFlow(
    private val flow: Flow<Any?>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StandingsSectionEmptyCollector(collector))
    }
}
