package com.evtara.media.sdk.http.exceptions

import io.ktor.client.plugins.ClientRequestException

/**
 * The original request exception is kept as cause.
 */
internal class UmApiException(
    val clientRequestException: ClientRequestException,
    val networkErrorCode: String,
    val error: UmApiError
) : Throwable(cause = clientRequestException)
