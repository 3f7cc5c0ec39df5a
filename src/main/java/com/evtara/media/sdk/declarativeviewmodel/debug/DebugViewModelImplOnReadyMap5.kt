package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.model.widgets.UserBettingData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapter over betting data; the view model is kept only so the collector can reach its
 * shared JSON encoder.
 */
class DebugViewModelImplOnReadyMap5(
    private val flow: Flow<UserBettingData>,
    private val viewModel: DebugViewModelImpl
) : Flow<Code> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Code>) {
        flow.collect(DebugViewModelImplOnReadyMap5Collector(collector, viewModel))
    }
}
