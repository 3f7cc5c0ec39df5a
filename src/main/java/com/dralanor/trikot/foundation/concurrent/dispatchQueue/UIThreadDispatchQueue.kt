package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs blocks on the main thread, in the order they were given: at once when already on it and nothing this queue
 * posted is still waiting, else posted to its looper.
 */
class UIThreadDispatchQueue : TrikotDispatchQueue {
    override val isSerial: Boolean get() = true

    private val waiting = AtomicInteger()

    override fun dispatch(block: () -> Unit) {
        // Running inline only when nothing waits keeps order, since a block never overtakes one
        // already posted.
        if (Looper.myLooper() == Looper.getMainLooper() && waiting.get() == 0) {
            block()
        } else {
            waiting.incrementAndGet()
            // Decrements first, so a dispatch made inside block can run inline when nothing else
            // waits.
            handler.post { waiting.decrementAndGet(); block() }
        }
    }

    private companion object {
        val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
