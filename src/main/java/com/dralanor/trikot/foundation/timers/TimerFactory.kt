package com.dralanor.trikot.foundation.timers

import kotlin.time.Duration

/**
 * The default factory runs every block on one shared background thread.
 */
interface TimerFactory {
    /** Runs block once after delay, unless cancelled first. */
    fun single(delay: Duration, block: () -> Unit): Timer

    /** Runs block every delay until cancelled. */
    fun repeatable(delay: Duration, block: () -> Unit): Timer
}
