package com.dralanor.trikot.http

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface HttpRequestFactory {
    /**
     * Only builds the request; nothing is sent until execute.
     */
    fun request(requestBuilder: RequestBuilder): HttpRequest
}

interface HttpRequest {
    /** Sends the request; emits the response, whatever its status, or fails on a network error. */
    fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse>
}
