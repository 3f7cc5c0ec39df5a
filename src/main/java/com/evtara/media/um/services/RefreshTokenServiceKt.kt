package com.evtara.media.um.services

import com.evtara.media.um.common.ZenvaZoError

// Client errors are not worth retrying
internal fun ZenvaZoError.isRetryable(): Boolean {
    // Any other error, including network failures, is treated as transient.
    return when (this) {
        ZenvaZoError.HTTP_400,
        ZenvaZoError.HTTP_401,
        ZenvaZoError.HTTP_403,
        ZenvaZoError.HTTP_404,
            -> false

        else -> true
    }
}
