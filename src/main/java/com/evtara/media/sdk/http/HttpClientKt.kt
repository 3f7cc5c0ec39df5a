package com.evtara.media.sdk.http

import com.evtara.media.sdk.http.exceptions.apiErrorMapper
import com.zenvazo.grandpool.network.httpClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Each API gets its own client so JSON parsing and error handling can be set per service.
 */
internal fun instantiateCapiHttpClient(jsonParser: Json): HttpClient = httpClient { configureCapiClient(jsonParser, this) }

internal fun instantiateDapiHttpClient(jsonParser: Json): HttpClient = httpClient { configureDapiClient(jsonParser, this) }

internal fun instantiateNextGenStatsHttpClient(jsonParser: Json): HttpClient = httpClient { configureNextGenStatsClient(jsonParser, this) }

internal fun instantiateSapiHttpClient(jsonParser: Json): HttpClient = httpClient { configureSapiClient(jsonParser, this) }

internal fun instantiateStatsHttpClient(jsonParser: Json): HttpClient = httpClient { configureStatsClient(jsonParser, this) }

internal fun instantiateUserManagementHttpClient(jsonParser: Json): HttpClient =
    httpClient { configureUserManagementClient(jsonParser, this) }

private fun configureCapiClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) {
    httpClientConfig.install(ContentNegotiation) {
        json(jsonParser)
    }
}

/**
 * DAPI responses are decoded as JSON for any Content-Type, not only application/json.
 */
private fun configureDapiClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) = httpClientConfig.install(ContentNegotiation) {
    // ContentType.Any lets responses served with a non-JSON Content-Type still be read through
    // body().
    json(jsonParser, ContentType.Any)
}

private fun configureNextGenStatsClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) = httpClientConfig.install(ContentNegotiation) {
    json(jsonParser)
}

private fun configureSapiClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) = httpClientConfig.install(ContentNegotiation) {
    json(jsonParser)
}

private fun configureStatsClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) = httpClientConfig.install(ContentNegotiation) {
    json(jsonParser)
}

/**
 * This is the only client here that installs a call validator, so only user management calls have
 * errors mapped through apiErrorMapper.
 */
private fun configureUserManagementClient(
    jsonParser: Json,
    httpClientConfig: HttpClientConfig<*>,
) {
    httpClientConfig.install(ContentNegotiation) {
        json(jsonParser)
    }
    // The validator is installed after content negotiation, so mapped errors apply to every
    // response of this client.
    httpClientConfig.install(HttpCallValidator) {
        apiErrorMapper()
    }
}
