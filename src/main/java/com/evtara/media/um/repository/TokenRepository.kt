package com.evtara.media.um.repository

import com.evtara.media.um.model.SubId
import com.evtara.media.um.model.Token
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TokenRepository {
    fun forceRefreshToken(refreshToken: String, profileId: String? = null): Publisher<DataState<Token.Value, Throwable>>
    fun saveSubId(subId: String)
    fun fetchTokenForGooglePurchase(
        packageName: String,
        subscriptionId: String,
        token: String,
        signature: String
    ): Publisher<DataState<Token.Value, Throwable>>

    fun fetchTokenForApplePurchase(receiptData: String): Publisher<DataState<Token.Value, Throwable>>
    /**
     * Persists the fetched token by default; pass false to only obtain it.
     */
    fun fetchToken(
        username: String,
        password: String,
        persistToken: Boolean = true
    ): Publisher<DataState<Token.Value, Throwable>>

    /**
     * Same as the credential variant but signs in with a magic link token, persisting by default.
     */
    fun fetchToken(
        magicLinkToken: String,
        persistToken: Boolean = true
    ): Publisher<DataState<Token.Value, Throwable>>

    fun clearSubId(message: String)
    fun clearData()
    fun persistToken(token: Token.Value)

    fun addMessageToSubId(message: String)
    /**
     * The block receives a token value and its publisher becomes the result.
     */
    fun <T> requireUserToken(block: (Token.Value) -> Publisher<T>): Publisher<T>
    val token: Publisher<Token>
    /**
     * The synchronous counterpart of the token publisher, and null when no token is held.
     */
    val currentToken: Token?
    fun refreshToken(token: Token.Value? = null): Publisher<DataState<Token.Value, Throwable>>
    fun refreshTokenWithSubId(subId: String): Publisher<DataState<Token.Value, Throwable>>
    val subId: Publisher<SubId>
    /**
     * Null when no sub id is held, unlike the subId publisher.
     */
    val currentSubId: SubId?
}
