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

class TitleBoldHiddenCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // True means titleBold is null or empty; a blank string of spaces still counts as present.
        collector.emit(value.titleBold.isNullOrEmpty())
    }
}
