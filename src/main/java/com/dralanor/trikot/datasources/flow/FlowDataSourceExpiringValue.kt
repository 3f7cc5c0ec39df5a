package com.dralanor.trikot.datasources.flow

import kotlinx.serialization.Serializable

/**
 * A value with the epoch millisecond after which it is stale.
 */
@Serializable
data class FlowDataSourceExpiringValue<T>(val value: T, val expiredEpoch: Long) {
    /**
     * At exactly expiredEpoch the value is still valid; only later is it expired.
     */
    val isExpired: Boolean
        get() = expiredEpoch < System.currentTimeMillis()
}
