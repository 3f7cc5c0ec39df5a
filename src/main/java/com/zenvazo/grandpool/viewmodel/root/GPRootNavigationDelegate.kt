package com.zenvazo.grandpool.viewmodel.root

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Set on the root controller and handed to its navigation controller.
 */
interface GPRootNavigationDelegate : VMDNavigationDelegate {
    fun navigateToWebBrowser(url: String)
    fun navigateToCreateAccount()
    fun navigateToRds()
    fun navigateToBDUAccountWelcome()
    fun navigateToDTCLogin()
    fun navigateToComposeEmail(address: String): Boolean
    fun navigateToAppReview()
    fun relaunchGP()
    fun dismissGP()
}
