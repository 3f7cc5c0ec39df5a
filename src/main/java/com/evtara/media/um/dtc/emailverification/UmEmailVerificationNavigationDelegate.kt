package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

interface UmEmailVerificationNavigationDelegate : UmBaseNavigationDelegate {

    /**
     * Navigates back out of the email verification flow.
     */
    fun navigateBack(loginSuccess: Boolean, token: Token.Value?)

    /**
     * Navigates to the subscription confirmation.
     */
    fun navigateToConfirmSubscription()
}
