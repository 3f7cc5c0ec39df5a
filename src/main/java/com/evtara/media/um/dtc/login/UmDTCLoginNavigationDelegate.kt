package com.evtara.media.um.dtc.login

import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

interface UmDTCLoginNavigationDelegate : UmBaseNavigationDelegate {
    /**
     * Token is optional and defaults to null, so a failed or cancelled login can navigate back
     * without one.
     */
    fun navigateBack(loginSuccess: Boolean, token: Token.Value? = null)
    /**
     * Takes already-serialized data for the destination screen.
     */
    fun navigateToForgotPassword(serializedData: String)
    fun navigateToPlanList()
    fun navigateToPlanSelection()
    fun navigateToAccountConsolidation(serializedData: String)
}
