package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class SignInWarningTextBooleanCollector constructor(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData?> {
    /**
     * True for null or "" warning text; a null data value throws NullPointerException.
     */
    override suspend fun emit(value: AccountWelcomeViewData?) {
        collector.emit(value!!.secondButtonWarningText.isNullOrEmpty())
    }
}
