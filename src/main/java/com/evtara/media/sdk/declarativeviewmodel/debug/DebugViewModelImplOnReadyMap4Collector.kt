package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each string is forwarded as plain-text Code exactly as received, one emission out per emission
 * in.
 */
class DebugViewModelImplOnReadyMap4Collector(private val collector: FlowCollector<Code>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(Code(value, CodeFormat.TEXT))
    }
}
