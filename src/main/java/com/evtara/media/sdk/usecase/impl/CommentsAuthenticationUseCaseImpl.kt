package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.repository.ViafouraRepository
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class CommentsAuthenticationUseCaseImpl(private val viafouraRepository: ViafouraRepository) :
    CommentsAuthenticationUseCase {

    override val sessionId: String?
        get() = viafouraRepository.sessionId

    /**
     * Returns a Publisher for observing login state, while isLoggedIn reads the current value
     * once.
     */
    override fun commentsAuthenticated(): Publisher<Boolean> {
        return viafouraRepository.isLoggedIn()
    }

    override val accessToken: String?
        get() = viafouraRepository.accessToken

    override val refreshToken: String?
        get() = viafouraRepository.refreshToken

    override val isLoggedIn: Boolean
        get() = viafouraRepository.isCurrentlyLoggedIn()

    override fun logoutComments() {
        viafouraRepository.logout()
    }

    /**
     * The JWT is stored only when login is true and all three values are present. Any missing
     * piece logs the user out instead of storing a partial session.
     */
    override fun updateJWT(isLoggedIn: Boolean, accessToken: String?, refreshToken: String?, sessionId: String?) {
        if (isLoggedIn && accessToken != null && refreshToken !=null && sessionId != null) {
            viafouraRepository.persistJWT(accessToken, refreshToken, sessionId)
        } else {
            viafouraRepository.logout()
        }
    }

}
