package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorNavigationDelegate

/**
 * Combines the base navigation and account-linking callbacks with plan management, so one
 * implementation serves all three.
 */
public interface ManageIAPPlansNavigationDelegate :
    BaseVMDNavigationDelegate,
    AccountLinkingOrchestratorNavigationDelegate {

    /**
     * Navigate to the store
     */
    public fun navigateToStorePlan()

    /**
     * Navigate to the manage BDU DialogFragment
     */
    public fun navigateToManageBDUDialog(serializedData: String)
}
