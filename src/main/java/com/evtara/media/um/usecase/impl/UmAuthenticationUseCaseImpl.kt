package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
open class UmAuthenticationUseCaseImpl(
    private val tokenRepository: TokenRepository
) : UmAuthenticationUseCase {
    /**
     * Any non-Value token, including null, counts as signed out.
     */
    override val isAuthenticated: Boolean get() {
        return tokenRepository.currentToken is Token.Value
    }

    override fun logout() {
        tokenRepository.clearData()
    }

    /**
     * Emits again each time the repository token changes, so observers see logout as false.
     */
    override val authenticationStatus: Publisher<Boolean> get() {
        return tokenRepository.token.map { it.isTokenValue() }
    }

    override val currentToken: Token? get() {
        return tokenRepository.currentToken
    }

    override val token: Publisher<Token> get() {
        return tokenRepository.token
    }

    private fun Token.isTokenValue() = this is Token.Value
}
