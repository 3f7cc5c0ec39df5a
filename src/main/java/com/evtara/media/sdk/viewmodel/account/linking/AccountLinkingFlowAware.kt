package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.um.model.Token

/**
 * Ends the linking flow or hands the received token back.
 */
interface AccountLinkingFlowAware {
    fun finishFlow()
    fun tokenReceived(token: Token.Value)
}
