package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.sdk.model.widgets.UserBettingData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Serializes each betting value with the view model's Json instance, so output formatting follows
 * that instance's configuration.
 */
class DebugViewModelImplOnReadyMap5Collector(
    private val collector: FlowCollector<Code>,
    private val viewModel: DebugViewModelImpl
) : FlowCollector<UserBettingData> {
    override suspend fun emit(value: UserBettingData) {
        // A serialization exception here propagates out of emit and ends the collection of this
        // flow.
        collector.emit(Code(viewModel.json.encodeToString(UserBettingData.serializer(), value), CodeFormat.JSON))
    }
}
