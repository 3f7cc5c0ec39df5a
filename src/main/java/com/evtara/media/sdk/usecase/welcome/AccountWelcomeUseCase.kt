package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface AccountWelcomeUseCase {
    companion object {
        const val SUCCESS_RESTORE_PURCHASE_CONFIRMATION = "SUCCESS_RESTORE_PURCHASE_CONFIRMATION"
    }
    /**
     * Emits new view data whenever the configuration or token pair changes; only the first missing
     * entitlement drives the mode.
     */
    fun getWelcomeScreenData(
        missingEntitlements: List<String>,
        forceAccountLinking: Boolean,
    ): Flow<AccountWelcomeViewData>

    fun getWelcomeScreenActions(
        missingEntitlements: List<String>,
        forceAccountLinking: Boolean,
        listener: AccountWelcomeViewModelListener
    ): Flow<DataState<AccountWelcomeViewActions, Throwable>>
}
