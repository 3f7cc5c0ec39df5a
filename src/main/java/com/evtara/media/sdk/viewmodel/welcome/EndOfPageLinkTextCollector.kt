package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class EndOfPageLinkTextCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // A null link text becomes an empty string, so collectors always receive a value.
        collector.emit(value.endOfPageLinkText ?: "")
    }
}

class EndOfPageLinkTextHiddenCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // True when the link text is null or empty, so the caller can hide the link.
        collector.emit(value.endOfPageLinkText.isNullOrEmpty())
    }
}
