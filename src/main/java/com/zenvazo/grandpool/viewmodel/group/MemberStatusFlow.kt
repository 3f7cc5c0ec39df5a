package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true only when the status is a Member; any other status, including NotMember, gives false.
 */
class MemberStatusFlow(private val upstream: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    internal class Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<GPGroupStatus> {
        override suspend fun emit(value: GPGroupStatus) {
            collector.emit(value is GPGroupStatus.Member)
        }
    }
}
