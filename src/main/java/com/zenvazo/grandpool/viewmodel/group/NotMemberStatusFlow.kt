package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * True only for NotMember, so this is not always the inverse of MemberStatusFlow when other
 * statuses exist.
 */
class NotMemberStatusFlow(private val upstream: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector))
    }

    internal class Collector(private val collector: FlowCollector<Boolean>) : FlowCollector<GPGroupStatus> {
        override suspend fun emit(value: GPGroupStatus) {
            collector.emit(value is GPGroupStatus.NotMember)
        }
    }
}
