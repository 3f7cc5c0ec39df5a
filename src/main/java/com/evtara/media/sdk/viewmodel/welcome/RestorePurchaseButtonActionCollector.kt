package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RestorePurchaseButtonActionCollector constructor(
    private val collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>,
    private val viewModel: AccountWelcomeDataStateViewModelImpl,
    private val scope: CoroutineScope,
) : FlowCollector<AccountWelcomeViewData?> {
    /**
     * A null value throws NullPointerException. A new StartRestorePurchaseAction is built per
     * emission, so the action never carries over between values.
     */
    override suspend fun emit(value: AccountWelcomeViewData?) {
        collector.emit(
            AccountWelcomeDataStateViewModelImpl.ActionButton(
                value!!.thirdButtonText,
                StartRestorePurchaseAction(viewModel, scope)
            )
        )
    }
}
