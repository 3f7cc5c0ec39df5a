package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder

/** Emits the response itself, whatever its status. */
class ResponseHttpRequestPublisher(
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory
) : HttpRequestPublisher<HttpResponse>(httpRequestFactory, headerProvider) {
    /**
     * Never throws, so a 4xx or 5xx reaches subscribers as a value, not as an error.
     */
    override fun processResponse(response: HttpResponse): HttpResponse = response
}
