package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.FlowCollector

class SubscribeWarningTextCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // Emits true when the warning text is null or empty, so true means there is no warning to
        // show.
        collector.emit(value.firstButtonWarningText.isNullOrEmpty())
    }
}
