package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class LinearBackoffPolicy(
    private val initialInterval: Duration = 0.milliseconds,
    private val maximumInterval: Duration = 5_000.milliseconds,
    private val retryInterval: Duration = 1_000.milliseconds,
    private val maximumNumberOfRetries: Int = 3
) : BackoffPolicy {
    private var currentInterval: Duration by atomic(initialInterval)
    private var currentIteration: Int by atomic(0)

    /**
     * Delays grow by retryInterval per attempt, starting at zero and capped at maximumInterval.
     * With the defaults this gives 0, 1000 and 2000 ms, then Stop.
     */
    override fun nextBackoff(): Backoff {
        // Keeps returning Stop on every later call until reset.
        return if (currentIteration == maximumNumberOfRetries) {
            Backoff.Stop
        } else {
            currentInterval = min((currentIteration * retryInterval.inWholeMilliseconds).milliseconds, maximumInterval)
            currentIteration++
            Backoff.Next(currentInterval)
        }
    }

    override fun reset() {
        currentInterval = initialInterval
        currentIteration = 0
    }
}

private fun min(a: Duration, b: Duration): Duration =
    if (a > b) b else a
