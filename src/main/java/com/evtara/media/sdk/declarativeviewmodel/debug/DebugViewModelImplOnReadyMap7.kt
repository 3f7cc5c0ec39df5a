package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow adapter over location results; the view model supplies the translated labels used when
 * formatting.
 */
class DebugViewModelImplOnReadyMap7(
    private val flow: Flow<UserLocationRequestResult>,
    private val viewModel: DebugViewModelImpl
) : Flow<Code> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Code>) {
        flow.collect(DebugViewModelImplOnReadyMap7Collector(collector, viewModel))
    }
}
