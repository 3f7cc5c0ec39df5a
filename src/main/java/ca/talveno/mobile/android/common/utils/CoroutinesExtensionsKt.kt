package ca.talveno.mobile.android.common.utils

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun <T> retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> T,
    condition: suspend (T) -> Boolean
): T {
    // Keep retrying until the condition is met or the maximum number of times is reached
    var currentDelay = initialDelay
    // The loop makes times - 1 checked attempts, and the call after it makes the last one. If
    // times is 1 or less, the loop does nothing and block runs once.
    repeat(times - 1) {
        val result = block()
        if (condition(result)) {
            return result
        }

        // With the defaults, the waits go 100, 200, 400, 800, then stay at 1000 ms.
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }

    // If the condition is not met after all retry attempts, execute one last time
    return block()
}

suspend fun <T> retry(
    times: Int = Int.MAX_VALUE,
    block: suspend () -> T,
    condition: suspend (T) -> Boolean
): T = retry(times = times, initialDelay = 100, maxDelay = 1000, factor = 2.0, block = block, condition = condition)

/**
 * For Boolean blocks, a true result ends the retries.
 */
suspend fun retry(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> Boolean
): Boolean = retry(times = times, initialDelay = initialDelay, maxDelay = maxDelay, factor = factor, block = block, condition = { it })

fun throttle(
    coroutineScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    atomic: AtomicBoolean,
    timeout: Long,
    block: suspend () -> Unit
): Job = coroutineScope.launch {
    withContext(dispatcher) {
        // While the flag is true, any call that arrives is dropped rather than queued.
        if (atomic.compareAndSet(false, true)) {
            try {
                val deferred = async { block() }
                withTimeout(timeout) { deferred.await() }
            } finally {
                atomic.set(false)
            }
        }
    }
}
