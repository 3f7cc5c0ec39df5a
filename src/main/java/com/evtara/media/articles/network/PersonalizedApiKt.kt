package com.evtara.media.articles.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * With expectSuccess set, any non-2xx status throws from get, before the body is decoded.
 */
internal fun PersonalizedApi.Companion.clientConfigBlock(): HttpClientConfig<*>.() -> Unit = {
    expectSuccess = true

    install(ContentNegotiation) {
        json(createJson())
    }
}

private fun PersonalizedApi.Companion.createJson(): Json = Json { configureJson(this) }

/**
 * Unknown keys are skipped, and invalid values for fields with defaults fall back to those
 * defaults instead of failing decoding.
 */
private fun configureJson(jsonBuilder: JsonBuilder) {
    jsonBuilder.ignoreUnknownKeys = true
    jsonBuilder.isLenient = true
    jsonBuilder.coerceInputValues = true
}
