package ca.zenvazo.jasper.api.impl

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.http.requestPublisher.HttpRequestPublisher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/**
 * Publishes the response body decoded by the given deserializer, using the supplied Json instance
 * rather than a fixed one.
 */
internal class FixedDeserializableHttpRequestPublisher<T>(
    private val deserializer: DeserializationStrategy<T>,
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    private val json: Json = HttpConfiguration.json,
    httpRequestFactory: HttpRequestFactory
) : HttpRequestPublisher<T>(httpRequestFactory = httpRequestFactory, headerProvider = headerProvider) {

    override fun processResponse(response: HttpResponse): T {
        // Only 2xx statuses are decoded; any other status, including 3xx, fails the publisher with
        // HttpResponseException carrying the whole response.
        return if (response.statusCode in 200..299) {
            decodeBody(response)
        } else {
            throw HttpResponseException(response)
        }
    }

    private fun decodeBody(response: HttpResponse): T {
        // A 2xx response with no body string is an error here, not a null value, since T may be
        // non-nullable.
        val bodyString = response.bodyString
            ?: error("Cannot process an empty bodyString response")

        return json.decodeFromString(deserializer, bodyString)
    }
}
