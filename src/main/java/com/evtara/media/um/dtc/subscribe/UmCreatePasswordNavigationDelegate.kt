package com.evtara.media.um.dtc.subscribe

import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

interface UmCreatePasswordNavigationDelegate : UmBaseNavigationDelegate {
    fun navigateToConfirmSubscription()
    /**
     * The token may be null, passing it back with the login outcome.
     */
    fun navigateBack(loginSuccess: Boolean, token: Token.Value?)
    /**
     * The data arrives already serialized as a string, not as an object.
     */
    fun navigateToEmailConfirmation(serializedData: String)
}
