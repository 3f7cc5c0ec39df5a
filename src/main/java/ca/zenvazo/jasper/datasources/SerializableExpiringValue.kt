package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.ExpiringDataSourceRequest

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime

/**
 * Stored wrapper pairing a value with the epoch millisecond after which it is stale.
 */
@Serializable
internal data class SerializableExpiringValue<T>(
    val value: T,
    val expiredEpoch: Long
) {
    companion object {
        @ExperimentalTime
        fun <T> build(value: T, request: ExpiringDataSourceRequest): SerializableExpiringValue<T> {
            // Expiry is computed at save time, so a one-day request saved at epoch 1,000 expires
            // at 86,401,000.
            val expiredAt = Clock.System.now().toEpochMilliseconds() + request.expiredInMilliseconds
            return SerializableExpiringValue(value, expiredAt)
        }
    }

    @ExperimentalTime
    fun isExpired(): Boolean {
        // Strict comparison: the value is still fresh at exactly the expiry millisecond.
        return expiredEpoch < Clock.System.now().toEpochMilliseconds()
    }
}
