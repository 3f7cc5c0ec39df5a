package com.evtara.media.um.usecase.preview

import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

class TokenUseCasePreview : TokenUseCase {
    /**
     * Reports no token without touching any store.
     */
    override val currentToken: Token = Token.NotSet

    override fun token(): Publisher<Token> {
        return Publishers.never()
    }

    override fun fetchToken(magicLinkToken: String): Publisher<DataState<Token.Value, Throwable>> {
        return Publishers.never()
    }

    override fun refreshToken(): Publisher<DataState<Token.Value, Throwable>> {
        return Publishers.never()
    }

    override fun forceRefreshToken(refreshToken: String): Publisher<DataState<Token.Value, Throwable>> {
        return Publishers.never()
    }

    override val accessToken: Publisher<String>
        get() = Publishers.never()
}
