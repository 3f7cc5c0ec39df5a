package com.dralanor.trikot.streams.reactive.backoff

import com.dralanor.trikot.foundation.concurrent.atomic
import kotlin.time.Duration

/** Waits baseDuration, then scaleFactor times longer at each retry (at most maxDuration), for maxRetries retries. */
class ExponentialBackoffPolicy(
    private val baseDuration: Duration,
    private val maxRetries: Int,
    private val maxDuration: Duration,
    private val scaleFactor: Double
) : BackoffPolicy {
    private var retries by atomic(0)

    override fun nextBackoff(): Backoff {
        if (retries >= maxRetries) return Backoff.Stop
        // With base 1s, factor 2 and max 5s, the waits are 1s, 2s, 4s, 5s, 5s. A maxRetries of 0
        // stops at once.
        val duration = (baseDuration * Math.pow(scaleFactor, retries.toDouble())).coerceAtMost(maxDuration)
        retries++
        return Backoff.Next(duration)
    }

    override fun reset() {
        // Starts the sequence again from baseDuration.
        retries = 0
    }
}
