package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.Flow

/**
 * Links accounts for the given entitlements and reports progress through view data.
 */
interface UMAccountLinkingUseCase {
    fun linkAccounts(
        token: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): Flow<UMAccountLinkingViewData>
}
