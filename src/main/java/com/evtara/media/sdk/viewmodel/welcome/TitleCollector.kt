package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.FlowCollector

class TitleCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // Emits true when the title is missing or empty, not when it is present.
        collector.emit(value.title.isNullOrEmpty())
    }
}
