package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener

/**
 * Unlike the delegate, this takes typed navigation data for the BDU dialog rather than a
 * serialized string.
 */
public interface ManageSubscriptionsNavigationListener : AccountLinkingOrchestratorListener {

    /**
     * Navigate to the store
     */
    public fun navigateToStorePlan()

    /**
     * Opens the manage BDU dialog with data already built for it.
     */
    public fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData)

    /**
     * Show a dialog
     */
    public fun showDialog(serializedData: String)
}
