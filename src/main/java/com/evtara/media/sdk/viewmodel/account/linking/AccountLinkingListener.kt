package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.um.model.Token

interface AccountLinkingListener {

    /**
     * The token is only meaningful when linking succeeded; null otherwise.
     */
    fun navigateBack(linkingSuccess: Boolean, token: Token.Value? = null)

    fun navigateToWebUrl(url: String)

    fun navigateToBduProviders(serializedData: String)

    fun navigateToPlanSelection(serializedData: String)

    fun navigateToDtcLogin(serializedData: String)
}
