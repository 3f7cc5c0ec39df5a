package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener

/**
 * Page-level callbacks on top of the orchestrator listener, for dialogs and external links.
 */
interface AccountWelcomeViewModelListener : AccountLinkingOrchestratorListener {
    fun showDialog(dialogViewData: DialogViewData)

    fun launchBrowser(url: String)
}
