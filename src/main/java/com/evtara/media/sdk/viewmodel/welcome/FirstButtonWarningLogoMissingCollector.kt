package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class FirstButtonWarningLogoMissingCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // Only null counts as missing; any non-null logo resource yields false.
        collector.emit(value.firstButtonWarningLogo == null)
    }
}
