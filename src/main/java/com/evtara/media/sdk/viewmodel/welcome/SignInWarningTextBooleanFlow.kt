package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow emitting, per source value, whether the warning text is missing.
 */
class SignInWarningTextBooleanFlow(
    private val source: Flow<AccountWelcomeViewData?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SignInWarningTextBooleanCollector(collector))
    }
}
