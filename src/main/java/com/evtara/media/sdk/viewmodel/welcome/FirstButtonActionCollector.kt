package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

class FirstButtonActionCollector(
    private val collector: FlowCollector<AccountWelcomeDataStateViewModelImpl.ActionButton>,
    private val impl: AccountWelcomeDataStateViewModelImpl
) : FlowCollector<AccountWelcomeViewData> {

    /**
     * The action is read from impl.viewActions on every emit, so a later change to
     * firstButtonAction appears in the next emitted button.
     */
    override suspend fun emit(value: AccountWelcomeViewData) {
        collector.emit(
            AccountWelcomeDataStateViewModelImpl.ActionButton(
                value.firstButtonText,
                impl.viewActions.firstButtonAction,
            )
        )
    }
}
