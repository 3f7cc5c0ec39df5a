package com.dralanor.trikot.streams.reactive.backoff

import kotlin.time.Duration

/**
 * What a BackoffPolicy answers after each failure: stop, or retry after a wait.
 */
sealed class Backoff {
    /** No more retries. */
    object Stop : Backoff()

    /** Retry after duration. */
    data class Next(val duration: Duration) : Backoff()
}

interface BackoffPolicy {
    fun nextBackoff(): Backoff

    fun reset()
}
