package com.evtara.media.smartid.internal

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import com.evtara.media.smartid.SmartIdApiException
import kotlinx.serialization.json.Json

private fun HttpClientConfig<*>.configureClient() {
    // Makes non-2xx responses raise ResponseException so the call validator below can translate
    // them.
    expectSuccess = true
    install(ContentNegotiation) {
        configureContentNegotiation()
    }
    install(HttpCallValidator) {
        configureCallValidator()
    }
}

private fun ContentNegotiationConfig.configureContentNegotiation() {
    json(Json)
}

private fun HttpCallValidatorConfig.configureCallValidator() {
    handleResponseExceptionWithRequest { cause, _ ->
        if (cause !is ResponseException || cause.response.status.isSuccess()) return@handleResponseExceptionWithRequest
        // If the error body cannot be read, the original exception is rethrown
        val error = try {
            // Parses the error body as JSON; any failure, including a non-JSON body, falls back to
            // the original exception.
            cause.response.call.body<SmartIdResponseError>()
        } catch (e: Throwable) {
            throw cause
        }
        with(error) {
            // Replaces the HTTP exception with the API's error code and message, keeping the
            // original as cause.
            throw SmartIdApiException(errorCode, errorMessage, cause)
        }
    }
}

internal val SmartIdApi.Companion.HTTP_CLIENT_CONFIG: HttpClientConfig<*>.() -> Unit
    get() = {
        configureClient()
    }
