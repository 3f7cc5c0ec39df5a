package com.evtara.media.um.usecase

import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TokenUseCase {
    /**
     * Refresh, fetch and force-refresh each emit a data state holding the resulting token value.
     */
    fun refreshToken(): Publisher<DataState<Token.Value, Throwable>>

    fun fetchToken(magicLinkToken: String): Publisher<DataState<Token.Value, Throwable>>

    fun forceRefreshToken(refreshToken: String): Publisher<DataState<Token.Value, Throwable>>

    fun token(): Publisher<Token>
    /**
     * Synchronous snapshot; null when no token is held.
     */
    val currentToken: Token?
    val accessToken: Publisher<String>
}
