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
    override fun isAuthenticated(): Boolean {
        return tokenRepository.currentToken is Token.Value
    }

    override fun logout() {
        tokenRepository.clearData()
    }

    /**
     * Emits again each time the repository token changes, so observers see logout as false.
     */
    override fun getAuthenticationStatus(): Publisher<Boolean> {
        return tokenRepository.token.map { it.isTokenValue() }
    }

    override fun getCurrentToken(): Token? {
        return tokenRepository.currentToken
    }

    override fun getToken(): Publisher<Token> {
        return tokenRepository.token
    }

    private fun Token.isTokenValue() = this is Token.Value
}
