package com.evtara.media.um.loginportal

import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

/**
 * Navigation targets for the three login portal choices; each is triggered by one button of the
 * portal view model.
 */
interface UmLoginPortalNavigationDelegate : UmBaseNavigationDelegate {
    fun navigateToDtcLogin()
    fun navigateToBduLogin()
    fun navigateToSubscribe()
}
