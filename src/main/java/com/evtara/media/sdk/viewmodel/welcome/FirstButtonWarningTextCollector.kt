package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class FirstButtonWarningTextCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AccountWelcomeViewData> {
    /**
     * A missing warning text is emitted as an empty string rather than being skipped.
     */
    override suspend fun emit(value: AccountWelcomeViewData) {
        collector.emit(value.firstButtonWarningText ?: "")
    }
}
