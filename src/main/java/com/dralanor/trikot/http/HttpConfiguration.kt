package com.dralanor.trikot.http

import com.dralanor.trikot.http.android.requestFactory.KtorHttpRequestFactory
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.just
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

object HttpConfiguration {
    var httpRequestFactory: HttpRequestFactory = KtorHttpRequestFactory()
    var defaultHttpHeaderProvider: HttpHeaderProvider = DefaultHttpHeaderProvider()
    /**
     * ignoreUnknownKeys lets responses carry fields the models lack.
     */
    var json: Json = Json { ignoreUnknownKeys = true }
    /**
     * UNDEFINED until a publisher giving real connectivity is set.
     */
    var connectivityPublisher: Publisher<ConnectivityState> = just(ConnectivityState.UNDEFINED)
}
