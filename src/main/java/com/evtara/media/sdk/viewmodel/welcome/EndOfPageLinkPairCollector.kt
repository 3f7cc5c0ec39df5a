package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.FlowCollector

class EndOfPageLinkPairCollector(
    private val collector: FlowCollector<Pair<String?, String?>>,
) : FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // The text may be null while the link is not, so null text still yields a pair.
        collector.emit(value.endOfPageLinkText to value.endOfPageLink)
    }
}
