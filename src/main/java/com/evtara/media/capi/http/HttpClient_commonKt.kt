@file:JvmName("HttpClient_commonKt")

package com.evtara.media.capi.http

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

private fun installJsonSupport(json: Json, contentNegotiationConfig: ContentNegotiationConfig) {
    // ContentType.Any decodes JSON whatever content type the server reports.
    contentNegotiationConfig.json(json, ContentType.Any)
}

/**
 * Public storage holds responses that cache headers allow to be shared.
 */
private fun installCache(storage: CacheStorage, config: HttpCache.Config) {
    config.publicStorage(storage)
}

private fun installPlugins(
    json: Json,
    cacheStorage: CacheStorage,
    httpClientConfig: HttpClientConfig<*>,
) {
    httpClientConfig.install(ContentNegotiation) {
        installJsonSupport(json, this)
    }

    // Responses are cached in the injected storage per HTTP caching headers.
    httpClientConfig.install(HttpCache) {
        installCache(cacheStorage, this)
    }
}

fun instantiateCapiApiHttpClient(
    jsonParser: Json,
    cacheStorage: CacheStorage,
): HttpClient {
    return httpClient {
        installPlugins(
            jsonParser,
            cacheStorage,
            this
        )
    }
}
