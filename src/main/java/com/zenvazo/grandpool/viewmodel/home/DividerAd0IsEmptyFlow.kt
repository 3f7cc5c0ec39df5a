package com.zenvazo.grandpool.viewmodel.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: every collect starts a fresh collection of source, and cancellation or errors from
 * source pass straight through to the collector.
 */
internal class DividerAd0IsEmptyFlow(private val source: Flow<List<*>>) : Flow<Boolean> {
    suspend override fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DividerAd0IsEmptyCollector(collector))
    }
}
