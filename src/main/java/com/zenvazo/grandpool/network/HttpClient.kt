package com.zenvazo.grandpool.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import okhttp3.OkHttpClient

/**
 * Returns a Ktor client backed by OkHttp; the caller's config block runs before the fixed
 * settings.
 */
fun httpClient(
    config: HttpClientConfig<*>.() -> Unit = {},
) =
    HttpClient(OkHttp) {
        // Runs first, so the settings below override anything the caller sets for the same
        // options.
        config()
        // Non-2xx responses throw instead of returning normally.
        expectSuccess = true
        engine {
            config {
                retryOnConnectionFailure(true)
            }
        }
        install(Logging) {
            logger = HttpLogger()
            // INFO logs only the method, URL and status, never headers or bodies.
            level = LogLevel.INFO
        }
    }
