package ca.zenvazo.jasper.api.impl

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.http.requestPublisher.HttpRequestPublisher

/**
 * Publishes the raw response body as a String without any decoding.
 */
internal class HttpBodyRequestPublisher(
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    httpRequestFactory: HttpRequestFactory
) : HttpRequestPublisher<String>(httpRequestFactory = httpRequestFactory, headerProvider = headerProvider) {

    override fun processResponse(response: HttpResponse): String {
        // Same 2xx rule as the decoding publisher: status 204 is accepted, 404 throws
        // HttpResponseException.
        return if (response.statusCode in 200..299) {
            readBody(response)
        } else {
            throw HttpResponseException(response)
        }
    }

    private fun readBody(response: HttpResponse): String {
        // A missing body becomes an empty string, so a success with no body still emits a value.
        return response.bodyString ?: ""
    }
}
