package com.evtara.media.um.usecase

import com.evtara.media.um.model.LoginCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.impl.DTCLoginNextScreen
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Direct login; the token from login feeds getNextScreen.
 */
interface DtcLoginUseCase {
    fun login(
        credentials: LoginCredentials,
        persistToken: Boolean,
    ): Publisher<DataState<Token.Value, Throwable>>

    /**
     * The next screen depends on whether the account was already consolidated.
     */
    fun getNextScreen(
        token: Token.Value,
        hasAlreadyConsolidatedAccount: Boolean,
        persistToken: Boolean,
    ): Publisher<DataState<DTCLoginNextScreen, Throwable>>
}
