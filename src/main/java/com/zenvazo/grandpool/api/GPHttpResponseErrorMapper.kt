package com.zenvazo.grandpool.api

import com.zenvazo.grandpool.model.GPApiError
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.http.HttpStatusCode

fun HttpCallValidatorConfig.gpApiErrorMapper() {
    // Returning without throwing lets the original cause propagate. Only a ClientRequestException
    // with status 400 is remapped.
    handleResponseExceptionWithRequest { cause, _ ->
        val clientRequestException = cause as? ClientRequestException
            ?: return@handleResponseExceptionWithRequest

        val exceptionResponse = clientRequestException.response
        if (exceptionResponse.status == HttpStatusCode.BadRequest) {
            // If the error body cannot be read, the original exception is rethrown
            val apiError = try {
                // The body is read from the failed call and must decode as GPApiError.
                exceptionResponse.call.body<GPApiError>()
            } catch (e: Throwable) {
                throw clientRequestException
            }
            throw GPApiException(clientRequestException, apiError)
        }
    }
}
