package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect re-collects the source and emits one Boolean per value.
 */
class SignInButtonBooleanFlow(
    private val source: Flow<AccountWelcomeViewData?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SignInButtonBooleanCollector(collector))
    }
}
