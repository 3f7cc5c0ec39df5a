package com.evtara.media.um.http

import com.evtara.media.um.model.Token
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * Uses a fixed token taken at construction time; a later refresh does not reach this provider.
 */
class TokenAuthHttpHeaderProvider(private val token: Token) : HttpHeaderProvider {
    override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>> {
        return when (token) {
            is Token.Value ->
                mapOf("Authorization" to "Bearer ${token.accessToken}")
            // With no token, no Authorization header is sent at all rather than an empty one.
            Token.NotSet ->
                emptyMap()
        }.just()
    }

    /**
     * Errors such as 401 do not clear or refresh the token here.
     */
    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) { }
}
