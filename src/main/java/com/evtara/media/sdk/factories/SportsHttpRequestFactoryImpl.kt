package com.evtara.media.sdk.factories

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.http.requestPublisher.HttpRequestPublisher
import com.dralanor.trikot.http.requestPublisher.NoResponseHttpRequestPublisher
import com.dralanor.trikot.http.requestPublisher.ResponseHttpRequestPublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * One shared instance; it holds no state, so every call builds a new publisher.
 */
@Single
public class SportsHttpRequestFactoryImpl : SportsHttpRequestFactory {
    /**
     * The declared return type is narrowed from ExecutablePublisher to HttpRequestPublisher, which
     * Kotlin allows for overrides.
     */
    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
    ): HttpRequestPublisher<T> {
        // Uses the library's default Json settings for decoding.
        return DeserializableHttpRequestPublisher(
            deserializer = deserializer,
            builder = requestBuilder,
            headerProvider = headerProvider,
        )
    }

    /**
     * Same as above, but decodes with the caller's Json, for example to ignore unknown keys or use
     * lenient parsing.
     */
    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        customJson: Json,
    ): HttpRequestPublisher<T> {
        return DeserializableHttpRequestPublisher(
            deserializer = deserializer,
            builder = requestBuilder,
            headerProvider = headerProvider,
            json = customJson,
        )
    }

    /**
     * For requests whose body is ignored; the publisher emits Unit.
     */
    override fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
    ): HttpRequestPublisher<Unit> {
        return NoResponseHttpRequestPublisher(
            builder = requestBuilder,
            headerProvider = headerProvider,
        )
    }

    /**
     * The default factory value from the interface applies here as well, since Kotlin overrides
     * inherit default arguments.
     */
    override fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        httpRequestFactory: HttpRequestFactory,
    ): HttpRequestPublisher<HttpResponse> {
        // Emits the raw HttpResponse, so the caller handles status and body itself.
        return ResponseHttpRequestPublisher(
            builder = requestBuilder,
            headerProvider = headerProvider,
            httpRequestFactory = httpRequestFactory,
        )
    }
}
