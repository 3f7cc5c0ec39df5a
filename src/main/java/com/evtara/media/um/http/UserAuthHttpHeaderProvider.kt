package com.evtara.media.um.http

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Unlike TokenAuthHttpHeaderProvider, this one reads the repository token on each request, so a
 * refreshed token is used.
 */
class UserAuthHttpHeaderProvider(private val tokenRepository: TokenRepository) : HttpHeaderProvider {
    private fun toAuthHeaders(token: Token): Map<String, String> {
        return when (token) {
            is Token.Value -> mapOf("Authorization" to "Bearer ${token.accessToken}")
            // A NotSet token means no Authorization header is sent.
            Token.NotSet     -> emptyMap()
        }
    }

    override fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<Map<String, String>> {
        // bearer token
        return tokenRepository.token.map(::toAuthHeaders)
    }

    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) { }
}
