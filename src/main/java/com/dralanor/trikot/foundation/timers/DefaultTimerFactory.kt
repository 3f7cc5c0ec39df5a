package com.dralanor.trikot.foundation.timers

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/** Timers on a shared background thread; blocks run on that thread. */
class DefaultTimerFactory : TimerFactory {
    /**
     * A negative delay runs the block at once.
     */
    override fun single(delay: Duration, block: () -> Unit): Timer =
        FutureTimer(executor.schedule(block, delay.inWholeMilliseconds.coerceAtLeast(0), TimeUnit.MILLISECONDS))

    override fun repeatable(delay: Duration, block: () -> Unit): Timer {
        // scheduleAtFixedRate rejects a zero period, so any delay under 1 ms repeats every
        // millisecond.
        val period = delay.inWholeMilliseconds.coerceAtLeast(1)
        return FutureTimer(executor.scheduleAtFixedRate(block, period, period, TimeUnit.MILLISECONDS))
    }

    private class FutureTimer(private val future: ScheduledFuture<*>) : Timer {
        override fun cancel() {
            // false lets a run already in progress finish.
            future.cancel(false)
        }
    }

    private companion object {
        /**
         * A single thread, so a slow block delays every other timer. Cancelled tasks leave the
         * queue at once.
         */
        val executor = ScheduledThreadPoolExecutor(1) { runnable -> Thread(runnable, "trikot-timer").apply { isDaemon = true } }
            .apply { removeOnCancelPolicy = true }
    }
}
