package com.dralanor.trikot.http.header

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/** Adds no header. */
open class DefaultHttpHeaderProvider : HttpHeaderProvider {
    /**
     * Emits a single empty map, so the request keeps only the builder's own headers.
     */
    override fun headerForURLRequest(cancellableManager: CancellableManager, requestBuilder: RequestBuilder): Publisher<Map<String, String>> =
        just(emptyMap())

    /**
     * Errors are ignored.
     */
    override fun processHttpError(requestBuilder: RequestBuilder, error: Throwable) {}
}
