package com.zenvazo.grandpool.viewmodel.group

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one local image descriptor for each upstream value, including values with no data.
 */
class ChangingRankImageFlow(private val upstream: Flow<Any>) : Flow<VMDImageDescriptor.Local> {
    override suspend fun collect(collector: FlowCollector<VMDImageDescriptor.Local>) {
        upstream.collect(ChangingRankImageCollector(collector))
    }
}
