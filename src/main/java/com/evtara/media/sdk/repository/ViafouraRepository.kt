package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.viafoura.ViafouraCommentsSummary
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * The three token properties are nullable and stay null until persistJWT stores them.
 */
interface ViafouraRepository {
    val accessToken: String?
    val refreshToken: String?
    val sessionId: String?
    fun isCurrentlyLoggedIn(): Boolean
    fun persistJWT(accessToken: String, refreshToken: String, sessionId: String)
    fun getCommentsSummary(articleId: String): Publisher<DataState<ViafouraCommentsSummary, Throwable>>
    /**
     * Observable form of isCurrentlyLoggedIn, for callers that need later login changes.
     */
    fun isLoggedIn(): Publisher<Boolean>
    fun logout()
}
