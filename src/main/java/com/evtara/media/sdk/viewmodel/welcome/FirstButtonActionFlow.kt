package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each welcome value with the first button action taken from impl at the time of each
 * emission.
 */
class FirstButtonActionFlow(
    private val flow: Flow<AccountWelcomeViewData>,
    private val impl: AccountWelcomeDataStateViewModelImpl
) : Flow<AccountWelcomeDataStateViewModelImpl.ActionButton> {

    override suspend fun collect(collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>) {
        // Collection suspends until the source completes; cancellation of the caller also stops
        // the source.
        flow.collect(FirstButtonActionCollector(collector, impl))
    }
}
