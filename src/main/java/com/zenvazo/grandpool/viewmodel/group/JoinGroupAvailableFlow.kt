package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per upstream status, true only when the user could send a join request now.
 */
class JoinGroupAvailableFlow(private val flow: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val status = value as GPGroupStatus
            // A non-member whose request is already sent yields false, as does any member.
            val emittedValue = status is GPGroupStatus.NotMember && !status.requestSent
            collector.emit(emittedValue)
        }
    }
}
