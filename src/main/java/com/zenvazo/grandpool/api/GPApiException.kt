package com.zenvazo.grandpool.api

import com.zenvazo.grandpool.model.GPApiError
import io.ktor.client.plugins.ClientRequestException

/**
 * Wraps a 400 response whose body decoded as GPApiError and keeps the original exception as its
 * cause.
 */
class GPApiException(val clientRequestException: ClientRequestException, val error: GPApiError) : Throwable(clientRequestException)
