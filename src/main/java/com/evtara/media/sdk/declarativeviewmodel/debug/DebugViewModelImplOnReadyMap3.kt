package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapter: each collect subscribes to the upstream string flow anew and passes every
 * value through one wrapping collector.
 */
class DebugViewModelImplOnReadyMap3(private val flow: Flow<String>) : Flow<Code> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Code>) {
        flow.collect(DebugViewModelImplOnReadyMap3Collector(collector))
    }
}
