package com.evtara.media.sdk.usecase

import org.reactivestreams.Publisher

/**
 * The JWT values are stored together; updateJWT replaces all three tokens along with the login
 * state.
 */
interface CommentsAuthenticationUseCase {
    val isLoggedIn: Boolean
    val accessToken: String?
    val refreshToken: String?
    val sessionId: String?
    fun updateJWT(isLoggedIn: Boolean, accessToken: String?, refreshToken: String?, sessionId: String?)
    fun logoutComments()
    /**
     * Emits authentication changes for reactive subscribers.
     */
    fun commentsAuthenticated(): Publisher<Boolean>
}
