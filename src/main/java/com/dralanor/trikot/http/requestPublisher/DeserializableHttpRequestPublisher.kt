package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes a 2xx response body with deserializer; any other status fails with HttpResponseException. */
class DeserializableHttpRequestPublisher<T>(
    private val deserializer: DeserializationStrategy<T>,
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    private val json: Json = HttpConfiguration.json,
    httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory
) : HttpRequestPublisher<T>(httpRequestFactory, headerProvider) {
    override fun processResponse(response: HttpResponse): T {
        if (response.statusCode !in 200..299) throw HttpResponseException(response)
        // A 2xx response with no body fails with IllegalStateException instead of decoding an
        // empty string. A decoding failure is thrown too, and so reaches subscribers as an error.
        return json.decodeFromString(deserializer, response.bodyString ?: error("Cannot process an empty bodyString response"))
    }
}
