package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.RequestBuilder

/** Emits Unit on a 2xx response, ignoring the body; any other status fails with HttpResponseException. */
class NoResponseHttpRequestPublisher(
    override val builder: RequestBuilder,
    headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider,
    httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory
) : HttpRequestPublisher<Unit>(httpRequestFactory, headerProvider) {
    /**
     * Any 2xx succeeds, including one with no body; other statuses throw, so the request publisher
     * reports them through fail.
     */
    override fun processResponse(response: HttpResponse) {
        if (response.statusCode !in 200..299) throw HttpResponseException(response)
    }
}
