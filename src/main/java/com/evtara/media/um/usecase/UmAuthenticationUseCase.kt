package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import org.reactivestreams.Publisher

/**
 * Authentication state as both synchronous snapshots and streams.
 */
interface UmAuthenticationUseCase {
    val isAuthenticated: Boolean
    val authenticationStatus: Publisher<Boolean>
    val token: Publisher<Token>
    val currentToken: Token?

    fun logout()
}
