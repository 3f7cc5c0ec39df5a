package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapter: every collect starts a fresh upstream collection and turns each string into
 * Code through one collector.
 */
class DebugViewModelImplOnReadyMap4(private val flow: Flow<String>) : Flow<Code> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Code>) {
        flow.collect(DebugViewModelImplOnReadyMap4Collector(collector))
    }
}
