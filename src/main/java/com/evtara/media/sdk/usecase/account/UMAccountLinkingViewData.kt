package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.um.bdu.BduLoginProvidersNavigationData
import com.evtara.media.um.dtc.login.portal.DTCLoginPortalOptions
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the account linking screen: waiting, a linked result with one next step, or an
 * error with optional continue and stop steps.
 */
sealed interface UMAccountLinkingViewData {
    data object Pending : UMAccountLinkingViewData

    sealed interface NextStep {
        data object Retry : NextStep
        data object NavigateBack : NextStep
        data class NavigateToPlanSelection(val filterEntitlements: List<String>? = null) : NextStep
        data object NavigateToDTCLogin : NextStep
        data object NavigateToBDULogin : NextStep
        data object ReplaceToken : NextStep
        data object KeepPreviousToken : NextStep
        data object TransferBDUAccount : NextStep

        /**
         * Builds a deferred action for this step. Nothing runs until the returned lambda is
         * invoked. The token and flow are captured when the action is built, not when it runs.
         */
        fun buildAction(
            accountLinkingListener: AccountLinkingListener,
            token: Token.Value? = null,
            userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>? = null,
        ): () -> Unit = when (this) {
            is Retry -> {
                { retryAction(userActionFlow, accountLinkingListener, token) }
            }

            is NavigateBack -> {
                { navigateBackAction(accountLinkingListener, token) }
            }

            is NavigateToPlanSelection -> {
                { navigateToPlanSelectionAction(accountLinkingListener, this) }
            }

            is NavigateToDTCLogin -> {
                { navigateToDtcLoginAction(accountLinkingListener) }
            }

            is NavigateToBDULogin -> {
                { navigateToBduLoginAction(accountLinkingListener) }
            }

            is ReplaceToken -> {
                { replaceTokenAction(userActionFlow) }
            }

            is KeepPreviousToken -> {
                { keepPreviousTokenAction(userActionFlow) }
            }

            is TransferBDUAccount -> {
                { transferBduAccountAction(userActionFlow) }
            }
        }

        /**
         * With no flow to signal, a retry falls back to leaving the screen with a "not linked"
         * result, passing the login token through unchanged.
         */
        private fun retryAction(userActionFlow: MutableStateFlow<AccountLinkingViewModel.UserAction>?, navigationListener: AccountLinkingListener, loginToken: Token.Value?) {
            userActionFlow?.let {
                it.value = AccountLinkingViewModel.UserAction.RETRY_LINK_ACCOUNT
            } ?: navigationListener.navigateBack(false, loginToken)
        }

        /**
         * The first argument to navigateBack is true exactly when a login token is present, so
         * callers signal success by passing a token.
         */
        private fun navigateBackAction(navigationListener: AccountLinkingListener, loginToken: Token.Value?) {
            navigationListener.navigateBack(loginToken != null, loginToken)
        }

        private fun navigateToPlanSelectionAction(navigationListener: AccountLinkingListener, step: NextStep) {
            // The plan list is opened with PERSIST_TOKEN and receives its options as a JSON string
            // encoded with the user management parser, so the receiving screen must decode it with
            // the same serializer.
            val iapNavigationData = IAPListNavigationData(
                subscriptionFilter = buildPlanFilter(step, (step as? NavigateToPlanSelection)?.filterEntitlements),
                options = listOf(CreateAccountOptions.PERSIST_TOKEN),
            ).let {
                JsonParserFactory.userManagement.encodeToString(
                    serializer = IAPListNavigationData.serializer(),
                    value = it,
                )
            }
            navigationListener.navigateToPlanSelection(iapNavigationData)
        }

        private fun navigateToDtcLoginAction(navigationListener: AccountLinkingListener) {
            // The DTC login portal is always opened with the back button option.
            val dtcNavigationData = UMDTCLoginPortalNavigationData(
                options = listOf(DTCLoginPortalOptions.NAV_BACK_BUTTON),
            ).let {
                JsonParserFactory.userManagement.encodeToString(
                    serializer = UMDTCLoginPortalNavigationData.serializer(),
                    value = it,
                )
            }
            navigationListener.navigateToDtcLogin(dtcNavigationData)
        }

        private fun navigateToBduLoginAction(navigationListener: AccountLinkingListener) {
            // The provider list opens with its default options.
            val bduNavigationData = BduLoginProvidersNavigationData().let {
                JsonParserFactory.userManagement.encodeToString(
                    serializer = BduLoginProvidersNavigationData.serializer(),
                    value = it,
                )
            }
            navigationListener.navigateToBduProviders(bduNavigationData)
        }

        /**
         * These three steps only publish a user action to the flow. With a null flow they do
         * nothing at all, unlike Retry, which falls back to navigating back.
         */
        private fun replaceTokenAction(flow: MutableStateFlow<AccountLinkingViewModel.UserAction>?) {
            flow?.apply { value = AccountLinkingViewModel.UserAction.REPLACE_TOKEN }
        }

        private fun keepPreviousTokenAction(flow: MutableStateFlow<AccountLinkingViewModel.UserAction>?) {
            flow?.apply { value = AccountLinkingViewModel.UserAction.KEEP_PREVIOUS_TOKEN }
        }

        private fun transferBduAccountAction(flow: MutableStateFlow<AccountLinkingViewModel.UserAction>?) {
            flow?.apply { value = AccountLinkingViewModel.UserAction.TRANSFER_BDU_ACCOUNT }
        }

        /**
         * The entitlement filter is used only for NavigateToPlanSelection with a non-empty list; a
         * null list, an empty list or any other step gives the default OtherPlans filter, so an
         * empty list never produces an empty entitlement filter.
         */
        private fun buildPlanFilter(step: NextStep, filterEntitlements: List<String>?): IAPSubscriptionFilter {
            return (step as? NavigateToPlanSelection)?.let {
                filterEntitlements?.let { entitlements ->
                    entitlements.takeIf { it.isNotEmpty() }?.let {
                        IAPSubscriptionFilter.OtherPlans(
                            filterBy = IAPSubscriptionFilter.OtherPlans.FilterKey.ENTITLEMENTS,
                            entitlements = entitlements,
                        )
                    }
                } ?: IAPSubscriptionFilter.OtherPlans()
            } ?: IAPSubscriptionFilter.OtherPlans()
        }
    }

    /**
     * Success always carries a token, which Retry and NavigateBack can hand to the listener.
     */
    data class Success(
        val title: String,
        val description: String,
        val entitlements: List<String>,
        val buttonText: String,
        val nextStep: NextStep,
        val token: Token.Value,
    ) : UMAccountLinkingViewData

    /**
     * Either step and its button text may be null, so the error view may offer one button, two
     * buttons or none.
     */
    data class Error(
        val title: String,
        val description: String,
        val code: String,
        val nextStepToContinue: NextStep?,
        val nextStepToStop: NextStep?,
        val continueButtonText: String?,
        val stopButtonText: String?,
    ) : UMAccountLinkingViewData
}
