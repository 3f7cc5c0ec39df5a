package com.dralanor.trikot.http.android.requestFactory

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.HttpRequest
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.exception.HttpRequestTimeoutException
import com.dralanor.trikot.http.exception.HttpResponseNoInternetConnectionException
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.reactivestreams.Publisher
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Sends requests with a Ktor HttpClient, logging at logLevel to logger. */
class KtorHttpRequestFactory(
    logLevel: LogLevel = LogLevel.NONE,
    logger: Logger = Logger.DEFAULT,
    httpClient: HttpClient = HttpClient()
) : HttpRequestFactory {
    private val client = httpClient.config {
        // The per-request timeout below applies only with this plugin installed.
        install(HttpTimeout)
        install(Logging) {
            this.level = logLevel
            this.logger = logger
        }
    }
    /**
     * SupervisorJob keeps one failed request from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun request(requestBuilder: RequestBuilder): HttpRequest = KtorHttpRequest(requestBuilder)

    private inner class KtorHttpRequest(private val requestBuilder: RequestBuilder) : HttpRequest {
        override fun execute(cancellableManager: CancellableManager): Publisher<HttpResponse> {
            val result = BehaviorSubjectImpl<HttpResponse>()
            // Starts at once, not when someone subscribes.
            val job = scope.launch {
                try {
                    val response = client.request {
                        url(requestBuilder.buildUrl())
                        method = io.ktor.http.HttpMethod.parse(requestBuilder.method.name)
                        // Seconds to milliseconds: 30 gives 30000.
                        requestBuilder.timeout?.let { seconds -> timeout { requestTimeoutMillis = seconds * 1000L } }
                        val headers = requestBuilder.headers.orEmpty()
                        // Content-Type is left out here, matched in any case, because Ktor will
                        // not take it as a plain header; it travels with the body instead.
                        headers.filterKeys { !it.equals(HttpHeaders.ContentType, ignoreCase = true) }.forEach { (name, value) -> header(name, value) }
                        requestBuilder.body?.let { body ->
                            val contentType = headers.entries.firstOrNull { it.key.equals(HttpHeaders.ContentType, ignoreCase = true) }?.value
                            // Without a Content-Type header the body goes as text/plain. A value
                            // that does not parse throws and fails the request.
                            setBody(TextContent(body, contentType?.let(ContentType::parse) ?: ContentType.Text.Plain))
                        }
                    }
                    // The whole body is read before anything is emitted.
                    val body = response.readRawBytes()
                    // Any status is a response here, not an error. A header with values [a, b]
                    // becomes "a,b".
                    result.value = KtorHttpResponse(
                        response.status.value,
                        body,
                        response.headers.entries().associate { it.key to it.value.joinToString(",") }
                    )
                    result.complete()
                } catch (e: CancellationException) {
                    // A cancelled job ends without setting an error.
                    throw e
                } catch (e: Throwable) {
                    // Host, connect and route failures become the no-connection exception, and
                    // both timeout kinds become HttpRequestTimeoutException. Anything else passes
                    // as is.
                    result.error = when (e) {
                        is UnknownHostException, is ConnectException, is NoRouteToHostException -> HttpResponseNoInternetConnectionException(e)
                        is SocketTimeoutException, is io.ktor.client.plugins.HttpRequestTimeoutException -> HttpRequestTimeoutException(e)
                        else -> e
                    }
                }
            }
            // Cancelling the manager cancels the coroutine and with it the request in flight.
            cancellableManager.add { job.cancel() }
            return result
        }
    }

    private class KtorHttpResponse(
        override val statusCode: Int,
        override val bodyByteArray: ByteArray?,
        override val headers: Map<String, String>
    ) : HttpResponse {
        override val source: HttpResponse.ResponseSource get() = HttpResponse.ResponseSource.NETWORK
    }
}
