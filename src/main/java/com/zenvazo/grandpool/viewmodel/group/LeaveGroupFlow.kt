package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Boolean per status; note it is true for non-members and for administrators.
 */
class LeaveGroupFlow(private val flow: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val status = value as GPGroupStatus
            // A member yields its administrator flag, so non-administrator members yield false.
            val emittedValue = if (status is GPGroupStatus.Member) status.isAdministrator else true
            collector.emit(emittedValue)
        }
    }
}
