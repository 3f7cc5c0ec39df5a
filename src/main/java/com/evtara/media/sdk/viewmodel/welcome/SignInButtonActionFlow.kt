package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a sign-in button state for every source value, re-subscribing to the source on each
 * collect.
 */
class SignInButtonActionFlow(
    private val source: Flow<AccountWelcomeViewData?>,
    private val viewModel: AccountWelcomeDataStateViewModelImpl
) : Flow<AccountWelcomeDataStateViewModelImpl.ActionButton> {
    override suspend fun collect(collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>) {
        source.collect(SignInButtonActionCollector(collector, viewModel))
    }

}
