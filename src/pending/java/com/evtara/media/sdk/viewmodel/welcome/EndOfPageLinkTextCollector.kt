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
