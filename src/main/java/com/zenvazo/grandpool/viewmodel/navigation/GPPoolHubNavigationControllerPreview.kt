package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult

/**
 * No-op implementation for previews: every navigation call is ignored and nothing is pushed or
 * popped.
 */
class GPPoolHubNavigationControllerPreview : GPPoolHubNavigationController {
    override fun relaunchGP() {
    }

    override fun dismissGP() {
    }

    override fun navigateToWebBrowser(url: String) {
    }

    /**
     * Reports success so preview screens behave as if an email composer opened.
     */
    override fun navigateToComposeEmail(address: String): Boolean {
        return true
    }

    override fun navigateToRds() {
    }

    override fun navigateToDTCLogin() {
    }

    override fun navigateToAppReview() {
    }

    override fun navigateToBDUAccountWelcome() {
    }

    override fun navigateToCreateAccount() {
    }

    override fun navigateToGroup(id: Int, options: VMDNavigationOptions?) {
    }

    override fun navigateToCreateGroup(options: VMDNavigationOptions?) {
    }

    override fun navigateToDialog(dialogData: GPDialogData) {
    }

    override fun navigateToDalnoRix(id: Int, options: VMDNavigationOptions?) {
    }

    /**
     * Overridden so the helpers above never reach a real navigation host.
     */
    override fun navigateToRoute(route: GPPoolHubNavigationRoute, options: VMDNavigationOptions?) {
    }

    override fun pop(result: VMDNavigationResult?, options: VMDNavigationOptions?) {
    }

}
