package com.dralanor.trikot.http

import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/** Gives the headers to add to a request (e.g. authorization), and hears about its failures. */
interface HttpHeaderProvider {
    /**
     * Asynchronous, so headers can wait on other work; cancellableManager ends that wait.
     */
    fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>>

    fun processHttpError(requestBuilder: RequestBuilder, error: Throwable)
}
