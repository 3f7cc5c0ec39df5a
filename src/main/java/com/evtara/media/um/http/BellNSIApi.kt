package com.evtara.media.um.http

import com.evtara.media.um.http.exceptions.XmlParseException
import com.dralanor.trikot.http.HttpRequestFactory
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Calls the NSI service through the cellular request factory so the lookup goes over the mobile
 * network.
 */
internal class BellNSIApi(
    private val httpRequestFactory: UmHttpRequestFactory,
    private val cellularHttpRequestFactory: HttpRequestFactory,
    private val nsiBaseUrl: String = "http://nsi.network.example:8180/"
) {
    private companion object {
        @Deprecated("identify app in other way... NSI API does not offer such filter")
        const val NSI_APP_ID = "NSI_APP_ID_PLACEHOLDER"

        /**
         * Non-greedy and matching across newlines, so it captures the text of the first subId2
         * element even when it spans several lines.
         */
        private val subIdRegex = "<subId2>([\\s\\S]*?)</subId2>".toRegex()

        /**
         * Extracts the `subId2` value from the NSI XML response.
         */
        private fun toSubIdPublisher(response: HttpResponse): Publisher<String> {
            val body = response.bodyString ?: return Publishers.error(XmlParseException("Did not find body"))
            // A missing element or capture group turns into an XmlParseException rather than an
            // empty string.
            return subIdRegex.find(body, 0)?.groupValues?.getOrNull(1)?.just()
                ?: Publishers.error(XmlParseException("Did not find value"))
        }
    }

    /**
     * Fetches `subId2` from the NSI service through the cellular request factory.
     */
    internal fun fetchSubId(): Publisher<String> {
        val publisher = httpRequestFactory.createHttpRequestResponsePublisher(
            requestBuilder = RequestBuilder().apply {
                baseUrl = nsiBaseUrl
                path = "subid" + ";appId=" + NSI_APP_ID
            },
            headerProvider = DefaultHttpHeaderProvider(),
            httpRequestFactory = cellularHttpRequestFactory
        )
        // The request is started here, before the switchMap, so it runs even if the caller never
        // calls execute on the result.
        publisher.execute()
        return publisher.switchMap(::toSubIdPublisher)
    }
}
