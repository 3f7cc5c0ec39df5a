package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.viewmodel.common.GPListHeaderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an untyped flow into a header flow without operator chains.
 */
class SpecialMapFlow(
    private val flow: Flow<Any?>,
    private val scope: CoroutineScope,
    private val impl: GPStandingsTabViewModelImpl
) : Flow<GPListHeaderViewModel> {
    /**
     * Cold: every collect starts a new upstream collection, and each value builds its header with
     * this flow's scope.
     */
    override suspend fun collect(collector: FlowCollector<GPListHeaderViewModel>) {
        flow.collect(SpecialMapCollector(collector, scope, impl))
    }
}
