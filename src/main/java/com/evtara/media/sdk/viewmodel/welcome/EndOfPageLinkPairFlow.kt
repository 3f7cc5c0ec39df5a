package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndOfPageLinkPairFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Pair<String?, String?>> {
    /**
     * Emits one pair per source item, with no empty-text filtering and no removal of repeated
     * pairs.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        source.collect(EndOfPageLinkPairCollector(collector))
    }
}
