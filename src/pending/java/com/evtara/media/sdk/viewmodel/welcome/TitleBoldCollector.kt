package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class TitleBoldCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AccountWelcomeViewData> {
    /**
     * A null titleBold becomes an empty string, so collectors never see null.
     */
    override suspend fun emit(value: AccountWelcomeViewData) {
        collector.emit(value.titleBold ?: "")
    }
}
