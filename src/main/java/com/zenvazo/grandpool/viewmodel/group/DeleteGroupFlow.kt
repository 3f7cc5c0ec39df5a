package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each group status to one Boolean, so the output has exactly one value per upstream status,
 * in the same order.
 */
class DeleteGroupFlow(private val flow: Flow<GPGroupStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val status = value as GPGroupStatus
            // True for non-members and for members who are not administrators; only an
            // administrator member yields false.
            val emittedValue = status !is GPGroupStatus.Member || !status.isAdministrator
            collector.emit(emittedValue)
        }
    }
}
