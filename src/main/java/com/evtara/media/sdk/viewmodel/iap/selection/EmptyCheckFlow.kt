package com.evtara.media.sdk.viewmodel.iap.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list to whether it is empty, one Boolean per upstream emission.
 */
class EmptyCheckFlow(private val upstream: Flow<List<Any>>) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(EmptyCheckCollector(collector))
    }
}
