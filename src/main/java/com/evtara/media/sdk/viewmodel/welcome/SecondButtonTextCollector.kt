package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class SecondButtonTextCollector(private val collector: FlowCollector<String>) :
    FlowCollector<AccountWelcomeViewData> {
    /**
     * A null secondButtonText becomes an empty string, so every upstream value yields one
     * emission.
     */
    override suspend fun emit(value: AccountWelcomeViewData) {
        collector.emit(value.secondButtonText ?: "")
    }
}
