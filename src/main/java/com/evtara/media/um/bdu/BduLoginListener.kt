package com.evtara.media.um.bdu

import com.evtara.media.um.model.Token

interface BduLoginListener {
    /**
     * In BduLoginViewModelImpl, the token is set only when success is true.
     */
    fun navigateBack(success: Boolean, toastMessage: String?, token: Token.Value?)
    fun attemptRetry(attemptCount: Int, pageUrl: String)
}
