package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each group to its name, one string per upstream emission, in order; a cold wrapper, so
 * every collect starts a fresh upstream collection.
 */
class GroupNameFlow(private val upstream: Flow<GPGroupViewData>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector))
    }

    internal class Collector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<GPGroupViewData> {
        override suspend fun emit(value: GPGroupViewData) {
            collector.emit(value.name)
        }
    }
}
