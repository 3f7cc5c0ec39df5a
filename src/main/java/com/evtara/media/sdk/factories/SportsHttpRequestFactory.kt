package com.evtara.media.sdk.factories

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Function naming checks are suppressed for the whole interface.
 */
@Suppress("ktlint:standard:function-naming")
public interface SportsHttpRequestFactory {

    /**
     * Create a httpPublisher that provides a deserialized response
     *
     * @param deserializer the deserializer of the response
     * @param requestBuilder the builder to generate the request
     */
    public fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
    ): ExecutablePublisher<T>

    /**
     * Create a httpPublisher that provides a deserialized response
     *
     * @param deserializer the deserializer of the response
     * @param requestBuilder the builder to generate the request
     */
    public fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        customJson: Json,
    ): ExecutablePublisher<T>

    /**
     * Create a httpPublisher that provides a response without any content
     *
     * @param requestBuilder the builder to generate the request
     */
    public fun createHttpRequestPublisher(requestBuilder: RequestBuilder, headerProvider: HttpHeaderProvider): ExecutablePublisher<Unit>

    /**
     * Create a httpPublisher that provides an HttpResponse
     *
     * @param requestBuilder the builder to generate the request
     */
    public fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory,
    ): ExecutablePublisher<HttpResponse>
}
