package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each incoming string unchanged as plain-text Code; no trimming or filtering, so empty
 * strings are forwarded too.
 */
class DebugViewModelImplOnReadyMap3Collector(private val collector: FlowCollector<Code>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(Code(value, CodeFormat.TEXT))
    }
}
