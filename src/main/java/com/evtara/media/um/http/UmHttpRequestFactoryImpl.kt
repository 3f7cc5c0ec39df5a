package com.evtara.media.um.http

import com.dralanor.trikot.http.HttpConfiguration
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

/**
 * Every deserializing request shares defaultJson unless the caller passes a customJson.
 */
internal class UmHttpRequestFactoryImpl(
    private val defaultJson: Json
): UmHttpRequestFactory {

    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider
    ): HttpRequestPublisher<T> {
        return DeserializableHttpRequestPublisher(deserializer, requestBuilder, headerProvider, defaultJson)
    }

    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        customJson: Json
    ): HttpRequestPublisher<T> {
        return DeserializableHttpRequestPublisher(deserializer, requestBuilder, headerProvider, customJson)
    }

    /**
     * The response body is discarded and the publisher emits Unit on success.
     */
    override fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider
    ): HttpRequestPublisher<Unit> {
        return NoResponseHttpRequestPublisher(requestBuilder, headerProvider)
    }

    /**
     * Reads HttpConfiguration.httpRequestFactory on each call, so a factory swapped in later takes
     * effect for new requests.
     */
    override fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider
    ): HttpRequestPublisher<HttpResponse> {
        return ResponseHttpRequestPublisher(requestBuilder, headerProvider, HttpConfiguration.httpRequestFactory)
    }

    /**
     * Overrides can't redeclare default values, so the interface's default applies only when
     * calling through UmHttpRequestFactory.
     */
    override fun createHttpRequestResponsePublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        httpRequestFactory: HttpRequestFactory
    ): HttpRequestPublisher<HttpResponse> {
        return ResponseHttpRequestPublisher(
            requestBuilder, headerProvider, httpRequestFactory
        )
    }
}
