package com.evtara.media.sdk.usecase

import org.reactivestreams.Publisher

/**
 * The JWT values are stored together; updateJWT replaces all three tokens along with the login
 * state.
 */
interface CommentsAuthenticationUseCase {
    fun isLoggedIn(): Boolean
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getSessionId(): String?
    fun updateJWT(isLoggedIn: Boolean, accessToken: String?, refreshToken: String?, sessionId: String?)
    fun logoutComments()
    /**
     * Emits authentication changes for reactive subscribers.
     */
    fun commentsAuthenticated(): Publisher<Boolean>
}
