package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndOfPageLinkTextFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {
    /**
     * Exceptions and cancellation from the source reach the collector unchanged, since nothing
     * here catches them.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(EndOfPageLinkTextCollector(collector))
    }
}
