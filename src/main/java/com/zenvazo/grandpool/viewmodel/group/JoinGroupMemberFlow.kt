package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true exactly when the status is a member of any kind, administrator or not.
 */
class JoinGroupMemberFlow(private val flow: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val status = value as GPGroupStatus
            // Administrator flag is ignored here; every member yields true.
            val emittedValue = status is GPGroupStatus.Member
            collector.emit(emittedValue)
        }
    }
}
