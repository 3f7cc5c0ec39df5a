package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Changes the password, then resolves the next login screen together with the resulting token.
 */
interface ChangePasswordUseCase {
    fun changePasswordAndGetNextScreen(
        username: String,
        oldPassword: String,
        newPassword: String,
        persistToken: Boolean,
        tokenValue: Token.Value? = null,
    ): Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>>
}
