package ca.zenvazo.jasper.player.helper

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Helper interface to check if there was a blackout that happened
 * within the live buffer time.
 */
interface PastBlackoutHelper {
    /**
     * Emits a data state, so callers can tell loading and failure apart from a false result.
     */
    val hasPastBlackoutWithinLiveBuffer: Publisher<DataState<Boolean, Throwable>>
}
