package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.um.model.SubId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each SubId into one text Code; the when is exhaustive over the two shown cases.
 */
class DebugViewModelImplOnReadyMap6Collector(private val collector: FlowCollector<Code>) : FlowCollector<SubId> {
    override suspend fun emit(value: SubId) {
        val code: Code = when (value) {
            is SubId.Value -> Code(
                when {
                    // A non-empty message goes on its own line above the id, e.g. "note" and "42"
                    // give "note\n42"; otherwise only the id shows.
                    value.message.isNotEmpty() -> "${value.message}\n${value.subId}"
                    else -> value.subId
                }, CodeFormat.TEXT
            )
            is SubId.NotSet -> Code(value.message, CodeFormat.TEXT)
        }
        collector.emit(code)
    }
}
