package com.evtara.media.sdk.http

import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.ConfigurationOverrideSerializer
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.platform.toConfigOverrideFormFactor
import com.evtara.media.sdk.platform.toConfigOverridePlatform
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * A single instance; config requests use the JSON_CONFIG Json rather than the default one.
 */
@Single
class ConfigApi(
    private val httpRequestFactory: SportsHttpRequestFactory,
    @Named("JSON_CONFIG") private val json: Json,
    private val platform: Platform,
    private val formFactor: FormFactor
) {
    /**
     * The full config url is used as the base url, with an empty path.
     */
    fun fetchConfig(url: String): Publisher<Configuration> {
        val kRequestBuilder = RequestBuilder()
        kRequestBuilder.setBaseUrl(url)
        kRequestBuilder.setPath("")
        kRequestBuilder.setHeaders(mapOf("Accept" to "application/json"))
        // Overrides in the config are resolved for the current platform and form factor while it
        // is decoded.
        val publisher = httpRequestFactory.createHttpRequestPublisher(
            ConfigurationOverrideSerializer(
                platform.toConfigOverridePlatform(),
                formFactor.toConfigOverrideFormFactor()
            ),
            kRequestBuilder,
            DefaultHttpHeaderProvider(),
            json
        )
        // Executed immediately, so the fetch starts before any subscriber attaches.
        publisher.execute()
        return publisher
    }
}
