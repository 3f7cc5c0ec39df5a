package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class SpecialStringCollector constructor(private val collector: FlowCollector<String>) :
    FlowCollector<AccountWelcomeViewData?> {
    /**
     * A null title becomes "", but a null value throws.
     */
    override suspend fun emit(value: AccountWelcomeViewData?) = collector.emit(value!!.title ?: "")
}
