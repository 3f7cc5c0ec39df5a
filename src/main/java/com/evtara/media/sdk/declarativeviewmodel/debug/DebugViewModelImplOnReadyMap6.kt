package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.um.model.SubId
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapter: each collect subscribes to the upstream SubId flow and converts every value
 * into text Code.
 */
class DebugViewModelImplOnReadyMap6(private val flow: Flow<SubId>) : Flow<Code> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Code>) {
        flow.collect(DebugViewModelImplOnReadyMap6Collector(collector))
    }
}
