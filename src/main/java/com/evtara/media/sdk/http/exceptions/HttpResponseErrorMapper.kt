package com.evtara.media.sdk.http.exceptions

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.http.HttpStatusCode

/**
 * Only these four client-error statuses are mapped; any other 4xx passes through unchanged.
 */
private val errorStatusCodes =
    listOf(HttpStatusCode.BadRequest, HttpStatusCode.Unauthorized, HttpStatusCode.NotFound, HttpStatusCode.Conflict)

internal fun HttpCallValidatorConfig.apiErrorMapper() {
    // Server errors and other exception types fall through, leaving the original exception in
    // place.
    handleResponseExceptionWithRequest { exception, _ ->
        if (exception is ClientRequestException) {
            val response = exception.response
            if (response.status in (errorStatusCodes)) {

                // An unreadable error body rethrows the original exception
                val error = try {
                    response.call.body<UmApiError>()
                } catch (ignored: Throwable) {
                    throw exception
                }

                // The code is "UM." plus the numeric status, so a 404 gives "UM.404".
                throw UmApiException(exception, "UM.${response.status.value}", error)
            }
        }
    }
}
