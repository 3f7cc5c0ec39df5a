package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects each group onto its status, one per emission, keeping upstream order and leaving
 * duplicates unfiltered.
 */
class GroupStatusFlow(private val upstream: Flow<GPGroupViewData>) : Flow<GPGroupStatus> {
    override suspend fun collect(collector: FlowCollector<GPGroupStatus>) {
        upstream.collect(Collector(collector))
    }

    internal class Collector(
        private val collector: FlowCollector<GPGroupStatus>
    ) : FlowCollector<GPGroupViewData> {
        override suspend fun emit(value: GPGroupViewData) {
            collector.emit(value.status)
        }
    }
}
