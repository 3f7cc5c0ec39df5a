package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState

/**
 * Failures come back as a DataState error rather than being thrown.
 */
interface UMAccountMigrationUseCase {
    suspend fun migrateOrRefresh(
        token: Token.Value,
        linkingType: AccountLinkingNavigationData.Type
    ): DataState<UMAccountMigrationResult, Throwable>
}
