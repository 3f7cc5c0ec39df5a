package com.welredor.android.common

import arrow.core.Option
import java.util.concurrent.atomic.AtomicInteger

/**
 * Once the countdown has reached 0, and the maybeThrowable Error is empty returns true. The
 * decrement operation is atomic.
 */
internal class LastSuccessCheck(
    private val activeSources: AtomicInteger
) : (Option<Throwable>) -> Boolean {

    /**
     * The decrement runs first, on every emission including errors, so the count always tracks
     * finished sources.
     */
    override fun invoke(maybeThrowable: Option<Throwable>): Boolean =
        activeSources.decrementAndGet() == 0 && maybeThrowable.isEmpty()
}
