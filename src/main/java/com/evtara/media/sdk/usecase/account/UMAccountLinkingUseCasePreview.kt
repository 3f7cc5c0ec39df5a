package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationData
import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Ignores all arguments and emits the fixed view data once, then completes.
 */
internal class UMAccountLinkingUseCasePreview(private val viewData: UMAccountLinkingViewData) : UMAccountLinkingUseCase {
    override fun linkAccounts(
        token: Token.Value,
        entitlements: List<String>,
        linkingType: AccountLinkingNavigationData.Type
    ): Flow<UMAccountLinkingViewData> {
        return flowOf(viewData)
    }
}
