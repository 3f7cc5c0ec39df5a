package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.http.exceptions.UmApiException

/**
 * Reads the cause, not this throwable. A UmApiException cause with network code 500 and error code
 * X gives "500.X"; unknown causes give APP.102.
 */
internal fun Throwable.getErrorCode(): String {
    return when (val cause = cause) {
        is UmApiException -> "${cause.networkErrorCode}.${cause.error.code}"
        is AppException -> cause.code
        else -> "APP.102"
    }
}
