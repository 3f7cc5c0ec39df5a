package ca.zenvazo.jasper.api.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.DeserializationStrategy

/**
 * Builds request publishers that all share one HttpRequestFactory.
 */
internal class JasperHttpRequestFactoryImpl(
    private val requestFactory: HttpRequestFactory
) : JasperHttpRequestFactory {

    /**
     * requestContext is accepted but not passed on; both overloads ignore it.
     */
    override fun <T> createHttpRequestPublisher(
        deserializer: DeserializationStrategy<T>,
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        requestContext: JasperRequestContext?
    ): ExecutablePublisher<T> {
        // The Json argument is left out, so decoding always uses HttpConfiguration.json.
        return FixedDeserializableHttpRequestPublisher(
            deserializer = deserializer,
            builder = requestBuilder,
            headerProvider = headerProvider,
            httpRequestFactory = requestFactory
        )
    }

    /**
     * Overload without a deserializer, used when the caller wants the body text as is.
     */
    override fun createHttpRequestPublisher(
        requestBuilder: RequestBuilder,
        headerProvider: HttpHeaderProvider,
        requestContext: JasperRequestContext?
    ): ExecutablePublisher<String> {
        return HttpBodyRequestPublisher(
            builder = requestBuilder,
            headerProvider = headerProvider,
            httpRequestFactory = requestFactory
        )
    }
}
