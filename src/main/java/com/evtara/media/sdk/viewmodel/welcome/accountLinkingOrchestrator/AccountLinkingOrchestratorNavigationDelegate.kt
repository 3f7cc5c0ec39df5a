package com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator

import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Implemented by the host to perform actual navigation; DTC plan methods use "Dtc" spelling here,
 * unlike the listener's "DTC".
 */
interface AccountLinkingOrchestratorNavigationDelegate : VMDNavigationDelegate {
    /**
     * Called when the flow ends, including when account linking is disabled or the token already
     * holds a needed entitlement.
     */
    fun finishFlow()
    fun navigateBack()
    fun navigateToAccountLinking(serializedData: String)
    fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData)
    fun navigateToBDULoginScreen(serializedData: String)
    fun navigateToBDUProvidersSignInScreen(serializedData: String)
    fun navigateToDTCSignInScreen(serializedData: String)
    fun navigateToDtcPlanList(serializedData: String)
    fun navigateToDtcPlanSelection(serializedData: String)
    fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?)
    fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData)
}
