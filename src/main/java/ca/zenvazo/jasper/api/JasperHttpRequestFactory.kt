package ca.zenvazo.jasper.api

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.DeserializationStrategy

interface JasperHttpRequestFactory {
    /**
     * Returns the raw response body; the header provider defaults to a new default instance on
     * each call.
     */
    fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider = DefaultHttpHeaderProvider(),
        requestContext: JasperRequestContext? = null
    ): ExecutablePublisher<String>

    /**
     * Same as the raw variant, but the body is decoded with the given deserializer before it is
     * emitted.
     */
    fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider = DefaultHttpHeaderProvider(),
        requestContext: JasperRequestContext? = null
    ): ExecutablePublisher<T>
}
