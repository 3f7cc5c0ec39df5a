package com.dralanor.trikot.http.requestPublisher

import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe

/**
 * Sends [builder]'s request, with the headers of headerProvider added, once executed (or first subscribed);
 * emits what [processResponse] makes of the response. A failure is told to headerProvider, then emitted.
 */
abstract class HttpRequestPublisher<T>(
    private val httpRequestFactory: HttpRequestFactory = HttpConfiguration.httpRequestFactory,
    private val headerProvider: HttpHeaderProvider = HttpConfiguration.defaultHttpHeaderProvider
) : BaseExecutablePublisher<T>() {
    abstract val builder: RequestBuilder

    abstract fun processResponse(response: HttpResponse): T

    override fun internalRun(cancellableManager: CancellableManager) {
        // first() takes one header set and stops listening, so a provider that keeps emitting
        // never sends the request twice.
        headerProvider.headerForURLRequest(cancellableManager, builder).first().subscribe(cancellableManager, { headers ->
            val request = RequestBuilder().also {
                // The request is built as a copy, so the provider's headers are never written into
                // builder across runs.
                it.baseUrl = builder.baseUrl
                it.path = builder.path
                it.method = builder.method
                it.parameters = builder.parameters
                it.body = builder.body
                it.timeout = builder.timeout
                // A provider header replaces a builder header of the same name, since the
                // right-hand map wins in +.
                it.headers = builder.headers.orEmpty() + headers
            }
            httpRequestFactory.request(request).execute(cancellableManager).subscribe(cancellableManager, { response ->
                val result = try {
                    processResponse(response)
                } catch (e: Throwable) {
                    // Returning here keeps dispatchSuccess from running after processResponse
                    // threw.
                    return@subscribe fail(e)
                }
                dispatchSuccess(result)
            }, ::fail)
        }, ::fail)
    }

    private fun fail(error: Throwable) {
        headerProvider.processHttpError(builder, error)
        dispatchError(error)
    }
}
