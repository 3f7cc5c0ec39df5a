package com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator

import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData

/**
 * Navigation requests that screens in the flow send to the orchestrator, which forwards each one
 * to its navigation delegate.
 */
interface AccountLinkingOrchestratorListener {
    fun navigateBack()
    fun navigateToAccountLinking(serializedData: String)
    fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData)
    fun navigateToBDULoginScreen(serializedData: String)
    fun navigateToBDUProvidersSignInScreen(serializedData: String)
    fun navigateToDTCPlanList(serializedData: String)
    fun navigateToDTCPlanSelection(serializedData: String)
    fun navigateToDTCSignInScreen(serializedData: String)
    /**
     * Defaults to null so callers can open plan change without navigation data.
     */
    fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData? = null)
    fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData:ManageSubscriptionsNavigationData)
    /**
     * Sets what the next received token should trigger.
     */
    fun setIntent(value: AccountLinkingOrchestrator.Intent)
}
