package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.um.model.Token

/**
 * Bridges the view model to navigation; it passes itself as the listener so view model actions
 * come back here.
 */
class AccountLinkingViewModelController(
    viewModelFactory: VMDViewModelFactory,
    accountLinkingNavigationData: AccountLinkingNavigationData
) : BaseDeclarativeViewModelController<AccountLinkingViewModel,
        AccountLinkingNavigationDelegate>(),
    AccountLinkingListener,
    AccountLinkingFlowAware {
    override val viewModel: AccountLinkingViewModel =
        viewModelFactory.createAccountLinkingViewModel(
            viewModelScope,
            accountLinkingNavigationData.linkedToken,
            accountLinkingNavigationData.entitlements,
            accountLinkingNavigationData.type,
            this
        )

    /**
     * Calls with no delegate attached are dropped silently, as are the other navigate calls below.
     */
    override fun navigateBack(linkingSuccess: Boolean, token: Token.Value?) {
        navigationDelegate?.navigateBack(linkingSuccess, token)
    }

    override fun navigateToBduProviders(serializedData: String) {
        navigationDelegate?.navigateToBduProviders(serializedData)
    }

    override fun navigateToDtcLogin(serializedData: String) {
        navigationDelegate?.navigateToDtcLogin(serializedData)
    }

    override fun navigateToPlanSelection(serializedData: String) {
        navigationDelegate?.navigateToPlanSelection(serializedData)
    }

    override fun navigateToWebUrl(url: String) {
        navigationDelegate?.navigateToWebUrl(url)
    }

    /**
     * Intentionally does nothing for this screen; the flow ends through navigateBack instead.
     */
    override fun finishFlow() { }

    /**
     * Sets the token only when the view model is AccountLinkingViewModelImpl; any other
     * implementation ignores it.
     */
    override fun tokenReceived(token: Token.Value) {
        (viewModel as? AccountLinkingViewModelImpl)?.tokenFlow?.value = token
    }
}
