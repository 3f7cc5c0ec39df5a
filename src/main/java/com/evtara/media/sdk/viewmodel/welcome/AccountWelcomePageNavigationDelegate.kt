package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorNavigationDelegate

/**
 * A single delegate serves both the welcome page and the account linking orchestrator navigation.
 */
interface AccountWelcomePageNavigationDelegate :
    BaseVMDNavigationDelegate,
    AccountLinkingOrchestratorNavigationDelegate {
    fun launchBrowser(url: String)
}
