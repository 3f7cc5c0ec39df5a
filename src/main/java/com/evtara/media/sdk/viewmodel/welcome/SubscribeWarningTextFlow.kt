package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeWarningTextFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {
    /**
     * Each collect starts a fresh collection of the source and emits one Boolean per source item,
     * in order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubscribeWarningTextCollector(collector))
    }
}
