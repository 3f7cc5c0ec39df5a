package com.evtara.media.articles.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

/**
 * Creates an HttpClient with OkHttp engine configured for article data fetching.
 *
 * The given configuration is applied first, then the OkHttp engine is set to retry on
 * connection failure and full logging is installed.
 *
 * @param config Optional lambda to customize the client configuration
 * @return Configured HttpClient instance
 */
internal fun acHttpClient(
    config: HttpClientConfig<*>.() -> Unit = {},
): HttpClient = HttpClient(OkHttp) {
    // The caller's configuration runs first, so the engine retry setting and logging installed
    // next override any matching settings it made.
    config()
    configureClient()
}

/**
 * Configures the HttpClient with OkHttp engine and logging.
 */
private fun HttpClientConfig<OkHttpConfig>.configureClient() {
    engine {
        config {
            retryOnConnectionFailure(true)
        }
    }

    // LogLevel.ALL logs headers and bodies, which for oEmbed calls includes the access_token query
    // parameter.
    install(Logging) {
        logger = HttpLogger()
        level = LogLevel.ALL
    }
}
