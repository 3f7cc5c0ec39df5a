package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the negation of every upstream value, one for one.
 */
private class InvertedFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { collector.emit(!it) }
    }
}
