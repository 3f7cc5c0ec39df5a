package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class SignInButtonActionCollector constructor(
    private val collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>,
    private val viewModel: AccountWelcomeDataStateViewModelImpl
) : FlowCollector<AccountWelcomeViewData?> {
    /**
     * Reads the action from viewModel on each emission, so it reflects the view model's current
     * viewActions. A null value throws.
     */
    override suspend fun emit(value: AccountWelcomeViewData?) {
        collector.emit(
            AccountWelcomeDataStateViewModelImpl.ActionButton(
                value!!.secondButtonText,
                viewModel.viewActions.secondButtonAction
            )
        )
    }
}
