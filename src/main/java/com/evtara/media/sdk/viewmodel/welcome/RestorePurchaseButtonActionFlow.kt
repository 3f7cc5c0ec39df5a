package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each welcome data value to a restore-purchase button state; collection runs in the caller's
 * coroutine, not in the given scope.
 */
class RestorePurchaseButtonActionFlow(
    private val source: Flow<AccountWelcomeViewData?>,
    private val viewModel: AccountWelcomeDataStateViewModelImpl,
    private val scope: CoroutineScope,
) : Flow<AccountWelcomeDataStateViewModelImpl.ActionButton> {
    override suspend fun collect(collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>) {
        source.collect(RestorePurchaseButtonActionCollector(collector, viewModel, scope))
    }
}
