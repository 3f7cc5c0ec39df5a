package com.evtara.media.um.http

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * The request factory is kept behind an interface so callers can be given another factory, for
 * example in tests.
 */
interface UmHttpRequestFactory {
    fun <T> createHttpRequestPublisher(responseSerializer: DeserializationStrategy<T>, httpRequest: RequestBuilder, tokenAuthHttpHeaderProvider: HttpHeaderProvider): ExecutablePublisher<T>
    /**
     * Lets a caller swap in different Json settings, such as lenient parsing, for one endpoint.
     */
    fun <T> createHttpRequestPublisher(deserializer: DeserializationStrategy<T>, requestBuilder: RequestBuilder, headerProvider: HttpHeaderProvider, customJson: Json): ExecutablePublisher<T>
    fun createHttpRequestPublisher(httpRequest: RequestBuilder, tokenAuthHttpHeaderProvider: HttpHeaderProvider): ExecutablePublisher<Unit>
    fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
    ): ExecutablePublisher<HttpResponse>

    /**
     * When this overload is called through the interface, the default is the global factory read
     * at call time. The two-argument overload in the interface takes precedence when the third
     * argument is left out.
     */
    fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory
    ): ExecutablePublisher<HttpResponse>
}
