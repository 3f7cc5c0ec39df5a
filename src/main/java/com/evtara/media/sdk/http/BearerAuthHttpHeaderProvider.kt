package com.evtara.media.sdk.http

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * The token is fixed for the provider's lifetime; a new one needs a new provider.
 */
class BearerAuthHttpHeaderProvider(private val token: String) : HttpHeaderProvider {
    override fun headerForURLRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Publisher<Map<String, String>> = just(mapOf(Pair("Authorization", "Bearer $token")))

    /**
     * Errors are ignored here, so an auth failure does not refresh or clear the token.
     */
    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {}
}
