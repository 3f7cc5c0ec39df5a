package com.evtara.media.um.dtc.login.portal

import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

interface UmDTCLoginPortalNavigationDelegate : UmBaseNavigationDelegate {
    fun navigateToCreateAccount(serializedData: String)
    fun navigateToDtcLogin(serializedData: String)
    /**
     * Unlike the other routes, serialized data here may be null.
     */
    fun navigateToBduLogin(serializedData: String?)
    /**
     * Token defaults to null, so a failed or cancelled login can return without one.
     */
    fun navigateBack(loginSuccess: Boolean, token: Token.Value? = null)
}
