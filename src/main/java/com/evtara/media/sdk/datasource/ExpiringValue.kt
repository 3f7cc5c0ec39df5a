package com.evtara.media.sdk.datasource

import kotlinx.datetime.Clock

public data class ExpiringValue<T> internal constructor(
    val value: T,
    val expiredEpoch: Long,
) {
    /**
     * Expired only once the current time is strictly past expiredEpoch; at equal milliseconds it
     * is still valid.
     */
    val isExpired: Boolean
        get() = expiredEpoch < Clock.System.now().toEpochMilliseconds()

    companion object {
        // Same stamping rule as the data sources: now plus the request's expiredInMilliseconds.
        fun <T> build(value: T, request: ExpiringExecutableDataSourceRequest<T>) =
            ExpiringValue(value, Clock.System.now().toEpochMilliseconds() + request.expiredInMilliseconds)
    }
}
