package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingFlowAware
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorNavigationDelegate
import com.evtara.media.um.bdu.BduLoginProvidersNavigationData
import com.evtara.media.um.model.Token
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Screen controller for managing subscriptions. It forwards navigation to a
 * ManageIAPPlansNavigationDelegate and routes account-linking steps through the orchestrator,
 * which by default shares this controller's playback and configuration use cases.
 */
class ManageSubscriptionsViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    viewModelFactory: VMDViewModelFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val accountLinkingOrchestrator: AccountLinkingOrchestrator = AccountLinkingOrchestrator(
        playbackAuthenticationUseCase,
        configurationUseCase
    ),
    navigationData: ManageSubscriptionsNavigationData = ManageSubscriptionsNavigationData(),
) : BaseDeclarativeViewModelController<ManageSubscriptionsViewModel, ManageIAPPlansNavigationDelegate>(),
    ManageSubscriptionsNavigationListener,
    AccountLinkingOrchestratorListener, AccountLinkingFlowAware,
    AccountLinkingOrchestratorNavigationDelegate {

    /**
     * Built during construction, so the view model receives this controller as its listener before
     * the init block wires the orchestrator.
     */
    override val viewModel: ManageSubscriptionsViewModel =
        viewModelFactory.createManageSubscriptionsViewModel(
            configurationUseCase,
            this,
            viewModelScope,
            navigationData
        )

    /**
     * Without this assignment the orchestrator would have no delegate to call back into this
     * controller.
     */
    init {
        // The orchestrator navigates through this controller
        accountLinkingOrchestrator.navigationDelegate = this
    }

    fun handleDialogAction(result: ManageBDUDialogListener.DialogResult) {
        // Only REPLACE does anything here; every other dialog result is ignored.
        if (result == ManageBDUDialogListener.DialogResult.REPLACE) {
            // The intent is set before navigating, so the orchestrator already knows a replace is
            // under way when the sign-in result comes back.
            accountLinkingOrchestrator.setIntent(AccountLinkingOrchestrator.Intent.REPLACE_LINK)
            // An empty provider list is serialized as JSON for the providers screen.
            val data = BduLoginProvidersNavigationData(emptyList())
            navigateToBDUProvidersSignInScreen(Json.encodeToString(data))
        }
    }

    /**
     * A null actionId does nothing. A non-null id that matches no DialogResult name makes valueOf
     * throw IllegalArgumentException.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, Any?>) {
        actionId?.let {
            handleDialogAction(ManageBDUDialogListener.DialogResult.valueOf(it))
        }
    }

    /**
     * Forwarded calls like this one do nothing when the delegate is null or is not a
     * ManageIAPPlansNavigationDelegate.
     */
    override fun finishFlow() {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.finishFlow()
    }

    /**
     * Intentionally empty: this flow never opens the account welcome screen.
     */
    override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) {
    }

    override fun navigateBack() {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateBack()
    }

    /**
     * The page view is reported after the base appearance handling, on every appearance.
     */
    override fun onAppear() {
        super.onAppear()
        analyticsUseCase.onPageView(
            AnalyticsContext.CommonPageContext(
                sectionName = "manage account",
                pageTitleParts = listOf("manage subscriptions"),
            )
        )
    }

    override fun navigateToAccountLinking(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToAccountLinking(
            serializedData
        )
    }

    override fun navigateToBDULoginScreen(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToBDULoginScreen(
            serializedData
        )
    }

    override fun navigateToBDUProvidersSignInScreen(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToBDUProvidersSignInScreen(
            serializedData
        )
    }

    override fun navigateToDTCSignInScreen(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToDTCSignInScreen(
            serializedData
        )
    }

    /**
     * Unlike the casting forwards, this calls the base-typed delegate directly and passes the data
     * as a JSON string.
     */
    override fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData) {
        this.navigationDelegate?.navigateToManageBDUDialog(
            serializedData = Json.encodeToString(ManageBDUDialogDialogNavigationData.serializer(), navigationData)
        )
    }

    override fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToManageSubscriptionsScreen(
            manageSubscriptionsNavigationData
        )
    }

    /**
     * navigateToDtcPlanList (lower-case "tc") goes to the navigation delegate, while
     * navigateToDTCPlanList below goes to the orchestrator; the two spellings are separate paths.
     */
    override fun navigateToDtcPlanList(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToDtcPlanList(
            serializedData
        )
    }

    /**
     * Orchestrator path; see navigateToDtcPlanList for the delegate path.
     */
    override fun navigateToDTCPlanList(serializedData: String) {
        accountLinkingOrchestrator.navigateToDTCPlanList(serializedData)
    }

    override fun navigateToDTCPlanSelection(serializedData: String) {
        accountLinkingOrchestrator.navigateToDTCPlanSelection(serializedData)
    }

    /**
     * Delegate path; navigateToDTCPlanSelection above goes through the orchestrator.
     */
    override fun navigateToDtcPlanSelection(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToDtcPlanSelection(
            serializedData
        )
    }

    override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.navigateToIAPPlanChangeScreen(
            iapListNavigationData
        )
    }

    override fun showDialog(serializedData: String) {
        (navigationDelegate as? ManageIAPPlansNavigationDelegate)?.showDialog(serializedData)
    }

    override fun navigateToStorePlan() {
        this.navigationDelegate?.navigateToStorePlan()
    }

    override fun setIntent(value: AccountLinkingOrchestrator.Intent) {
        accountLinkingOrchestrator.setIntent(value)
    }

    /**
     * The token is passed to the orchestrator, which continues the flow using the intent set
     * earlier.
     */
    override fun tokenReceived(token: Token.Value) {
        accountLinkingOrchestrator.tokenReceived(token)
    }
}
