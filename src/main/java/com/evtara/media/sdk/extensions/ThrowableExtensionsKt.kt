package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.http.exceptions.CellularNetworkUnavailable
import com.evtara.media.sdk.http.exceptions.HttpApiException
import com.evtara.media.sdk.usecase.player.NoNetworkException
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.exception.HttpResponseNoInternetConnectionException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException

/**
 * Obtains the error code from a throwable if it represents an HTTP response error (factoring problems from the
 * [HttpApiException], [HttpResponseException], [ServerResponseException] exceptions).
 *
 * @return null if the throwable is not an HTTP error, otherwise the error code.
 */
internal fun Throwable?.getHttpStatusErrorCode(): Int? {
    // A null receiver falls to the else branch and gives null.
    return when (this) {
        // Thrown by Trikot libraries
        is HttpResponseException -> httpResponse.statusCode
        is HttpApiException -> cause.httpResponse.statusCode
        // Thrown by the Ktor client
        is ServerResponseException -> response.status.value
        else -> null
    }
}
/**
 * Follows cause links to the innermost throwable; a throwable that is its own cause would recurse
 * without end.
 */
val Throwable.rootCause: Throwable
    get() = cause?.rootCause ?: this

internal fun Throwable?.isHttpError(): Boolean {
    // Any status outside 2xx counts, including 3xx; a non-HTTP throwable gives false.
    return getHttpStatusErrorCode()?.let { it !in 200..299 } ?: false
}

internal fun Throwable?.isHttpErrorCode(code: Int): Boolean {
    return getHttpStatusErrorCode() == code
}

internal fun Throwable?.isHttpServerError(): Boolean {
    return getHttpStatusErrorCode()?.let { it >= 500 } ?: false
}

/**
 * Checks if the throwable/exception corresponds to any generic IO/Networking related exception.
 *
 * Exception checks made:
 * - [IOException] on some platforms
 * - [IOException]
 * - [CellularNetworkUnavailable]
 * - [HttpResponseNoInternetConnectionException]
 * - [NoNetworkException]
 */
internal fun Throwable?.isNetworkError(): Boolean =
    isPlatformNetworkError()
        || this is IOException
        || this is CellularNetworkUnavailable
        || this is HttpResponseNoInternetConnectionException
        || this is NoNetworkException
