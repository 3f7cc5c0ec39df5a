package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class FirstButtonTextEnabledCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<AccountWelcomeViewData> {

    // Emits true when the first button has no text.
    override suspend fun emit(value: AccountWelcomeViewData) {
        // Both null and "" give true; any non-empty text such as "OK" gives false.
        collector.emit(value.firstButtonText.isNullOrEmpty())
    }
}
