package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingFlowAware
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorNavigationDelegate
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository

/**
 * Controller for the account welcome page: it acts as the page's listener and as the
 * orchestrator's navigation delegate, forwarding most navigation to its own delegate and token and
 * intent handling to the orchestrator.
 */
class AccountWelcomeViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val tokenRepository: TokenRepository,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    configurationUseCase: ConfigurationUseCase,
    navigationData: AccountWelcomeNavigationData,
    private val accountLinkingOrchestrator: AccountLinkingOrchestrator = AccountLinkingOrchestrator(
        playbackAuthenticationUseCase,
        configurationUseCase,
        navigationData.missingEntitlements
    )
) : BaseDeclarativeViewModelController<AccountWelcomePageViewModel, AccountWelcomePageNavigationDelegate>(),
    AccountWelcomeViewModelListener,
    AccountLinkingOrchestratorListener,
    AccountLinkingFlowAware,
    AccountLinkingOrchestratorNavigationDelegate {

    /**
     * Passing the controller as the listener while it is still being constructed is fine only
     * because the factory call does not invoke listener methods during creation.
     */
    private val pageViewModel = viewModelFactory.createAccountWelcomePageViewModel(
        viewModelScope,
        this@AccountWelcomeViewModelController,
        navigationData
    )

    override val viewModel: AccountWelcomePageViewModel
        get() = pageViewModel

    /**
     * The orchestrator reports navigation back through this controller, which relays it to
     * navigationDelegate, so navigation before a delegate is attached is silently dropped by the
     * safe calls.
     */
    init {
        accountLinkingOrchestrator.navigationDelegate = this
    }

    /**
     * Logs a page view on every appearance, not once per creation.
     */
    override fun onAppear() {
        super.onAppear()
        analyticsUseCase.onPageView(
            AnalyticsContext.CommonPageContext(
                "registration",
                pageTitleParts = listOf("subscribe", "subscribe")
            )
        )
    }

    override fun handleDialogAction(
        actionId: String?,
        extra: Map<String, Any?>
    ) {
        // The base handling runs first, then the action-specific handling below.
        super.handleDialogAction(actionId, extra)

        // Unknown or null action ids fall through with no extra work.
        when (actionId) {
            "SUCCESS_RESTORE_PURCHASE_CONFIRMATION" -> {
                // Only a Token.Value is forwarded; any other token state ends the action without
                // notifying the orchestrator.
                tokenRepository.currentToken
                    .takeIf { it is Token.Value }
                    ?.let {
                        // The cast repeats the takeIf check, since takeIf does not smart-cast the
                        // receiver of let.
                        it as Token.Value
                        tokenReceived(it)
                    }
            }
        }
    }

    override fun showDialog(dialogViewData: DialogViewData) {
        navigationDelegate?.showDialog(dialogViewData.toJson())
    }

    override fun navigateToBDULoginScreen(serializedData: String) {
        navigationDelegate?.navigateToBDULoginScreen(serializedData)
    }

    override fun navigateToAccountLinking(serializedData: String) {
        navigationDelegate?.navigateToAccountLinking(serializedData)
    }

    override fun navigateToDtcPlanSelection(serializedData: String) {
        navigationDelegate?.navigateToDtcPlanSelection(serializedData)
    }

    override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) {
        navigationDelegate?.navigateToAccountWelcomeScreen(navigationData)
    }

    override fun finishFlow() {
        navigationDelegate?.finishFlow()
    }

    override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) {
        navigationDelegate?.navigateToIAPPlanChangeScreen(iapListNavigationData)
    }

    override fun navigateToBDUProvidersSignInScreen(serializedData: String) {
        navigationDelegate?.navigateToBDUProvidersSignInScreen(serializedData)
    }

    override fun navigateToDTCSignInScreen(serializedData: String) {
        navigationDelegate?.navigateToDTCSignInScreen(serializedData)
    }

    /**
     * The DTC plan list and selection requests go through the orchestrator, which may call back
     * into navigateToDtcPlanList or navigateToDtcPlanSelection below; those two forward to the
     * delegate, so the spellings must stay distinct.
     */
    override fun navigateToDTCPlanList(serializedData: String) {
        accountLinkingOrchestrator.navigateToDTCPlanList(serializedData)
    }

    override fun navigateToDTCPlanSelection(serializedData: String) {
        accountLinkingOrchestrator.navigateToDTCPlanSelection(serializedData)
    }

    override fun navigateToDtcPlanList(serializedData: String) {
        navigationDelegate?.navigateToDtcPlanList(serializedData)
    }

    override fun navigateToManageSubscriptionsScreen(
        manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData
    ) {
        navigationDelegate?.navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData)
    }

    override fun launchBrowser(url: String) {
        navigationDelegate?.launchBrowser(url)
    }

    override fun setIntent(
        value: AccountLinkingOrchestrator.Intent,
    ) {
        accountLinkingOrchestrator.setIntent(value)
    }

    override fun tokenReceived(token: Token.Value) {
        accountLinkingOrchestrator.tokenReceived(token)
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }
}
