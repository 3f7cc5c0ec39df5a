@file:JvmName("HttpClientKt")

package com.evtara.media.capi.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

private fun configureEngine(okHttpConfig: OkHttpConfig) {
    okHttpConfig.config {
        configureOkHttp(this)
    }
}

private fun configureOkHttp(okBuilder: OkHttpClient.Builder) {
    okBuilder.retryOnConnectionFailure(true)
}

private fun ignoreConfig(httpClientConfig: HttpClientConfig<*>) {
    // Ignore
}


/**
 * The caller config runs first, so expectSuccess set afterward overrides any value it chose;
 * non-2xx responses then throw.
 */
private fun configureClient(config: (HttpClientConfig<*>).() -> Unit, httpClientConfig: HttpClientConfig<*>) {
    config(httpClientConfig)

    httpClientConfig.expectSuccess = true

    httpClientConfig.engine {
        // The cast only holds because httpClient always builds on the OkHttp engine.
        configureEngine(this as OkHttpConfig)
    }
}

fun httpClient(
    config: (HttpClientConfig<*>).() -> Unit = {
        ignoreConfig(this)
    },
): HttpClient {
    return HttpClient(OkHttp) {
        configureClient(config, this)
    }
}
