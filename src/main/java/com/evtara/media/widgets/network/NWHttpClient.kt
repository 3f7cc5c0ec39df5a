package com.evtara.media.widgets.network

import com.evtara.media.widgets.factory.defaultWidgetConfig
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Builds the OkHttp-backed client; the caller's config runs first, and the settings below take
 * precedence.
 */
internal fun nwHttpClient(
    config: HttpClientConfig<*>.() -> Unit = { /*no op*/ }
): HttpClient = HttpClient(OkHttp) {
    config()
    // Set after the caller's block, so callers cannot turn off the throw on non-2xx responses.
    expectSuccess = true

    engine {
        config {
            retryOnConnectionFailure(true)
        }
    }

    install(ContentNegotiation) {
        json(Json { defaultWidgetConfig() })
    }
}
