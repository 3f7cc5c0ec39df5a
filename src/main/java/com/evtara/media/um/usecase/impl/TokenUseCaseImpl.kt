package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TokenUseCaseImpl(
    private val tokenRepository: TokenRepository
) : TokenUseCase {

    /**
     * With no token set, subscribers receive an empty string rather than no emission.
     */
    private fun extractPayload(token: Token): String = when (token) {
        Token.NotSet -> ""
        is Token.Value -> token.accessTokenJWT.payload
    }

    override fun fetchToken(magicLinkToken: String): Publisher<DataState<Token.Value, Throwable>> {
        return tokenRepository.fetchToken(magicLinkToken)
    }

    override fun forceRefreshToken(refreshToken: String): Publisher<DataState<Token.Value, Throwable>> {
        return tokenRepository.forceRefreshToken(refreshToken)
    }

    /**
     * Emits only the JWT payload part, recomputed each time the repository's token changes.
     */
    override val accessToken: Publisher<String> // Jwt token
        get() = tokenRepository.token
            .map { extractPayload(it) }

    /**
     * Synchronous snapshot; may be null, unlike the token stream.
     */
    override val currentToken: Token?
        get() = tokenRepository.currentToken

    override fun refreshToken(): Publisher<DataState<Token.Value, Throwable>> {
        return tokenRepository.refreshToken()
    }

    override fun token(): Publisher<Token> {
        return tokenRepository.token
    }
}
