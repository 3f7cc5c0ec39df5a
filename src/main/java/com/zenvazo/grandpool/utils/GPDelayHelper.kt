package com.zenvazo.grandpool.utils

import korlibs.time.DateTime
import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * Pads an operation to a minimum duration measured from the last startTimer call, or from
 * construction if it was never called.
 */
class GPDelayHelper(private val duration: Duration) {
    private var startTimeMillis: Long = DateTime.nowUnixMillisLong()
    var isCanceled: Boolean = false
        private set

    fun startTimer() {
        startTimeMillis = DateTime.nowUnixMillisLong()
    }

    fun cancel() {
        // This only sets a flag; a pending delay keeps running.
        isCanceled = true
    }

    suspend fun delay() {
        delay(duration)
    }

    suspend fun delayResponseIfNeeded() {
        val currentMillis = DateTime.nowUnixMillisLong()
        val delta = currentMillis - startTimeMillis
        if (delta < duration.inWholeMicroseconds) {
            delay(duration.inWholeMilliseconds - delta)
        }
    }
}
