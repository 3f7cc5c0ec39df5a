package com.evtara.media.sdk.preview

import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Always signed out; logout does nothing, so the state never changes.
 */
class UmAuthenticationUseCasePreview : UmAuthenticationUseCase {

    /**
     * One shared NotSet token, returned by both currentToken and the token publisher.
     */
    private val notSetToken = Token.NotSet

    /**
     * Emits false once.
     */
    override val authenticationStatus: Publisher<Boolean>
        get() = just(false)

    override val currentToken: Token.NotSet
        get() = notSetToken

    override val isAuthenticated: Boolean
        get() = false

    override fun logout() {}

    override val token: Publisher<Token>
        get() = just(notSetToken)
}
