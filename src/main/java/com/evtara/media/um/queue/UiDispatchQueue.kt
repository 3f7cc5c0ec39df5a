package com.evtara.media.um.queue

import android.os.Handler
import android.os.Looper
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import java.util.concurrent.atomic.AtomicInteger

/*
 * A serial dispatch queue that executes blocks on the main thread.
 * A block runs immediately when dispatched from the main thread with
 * nothing pending; otherwise it is posted to the main looper.
 */
class UiDispatchQueue : TrikotDispatchQueue {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingCount = AtomicInteger()

    override val isSerial: Boolean = true

    /**
     * The count drops only after the block returns, so a nested dispatch from inside a running
     * block is posted instead of run immediately.
     */
    private fun runBlock(block: () -> Unit) {
        block()
        pendingCount.decrementAndGet()
    }

    /**
     * Increments before checking, so a block arriving while another is pending is posted rather
     * than run inline, keeping blocks in dispatch order.
     */
    override fun dispatch(block: () -> Unit) {
        val count = pendingCount.incrementAndGet()
        val onMainThread = (Looper.myLooper() == Looper.getMainLooper())
        if (onMainThread && count == 1) {
            runBlock(block)
        } else {
            mainHandler.post { runBlock(block) }
        }
    }
}
