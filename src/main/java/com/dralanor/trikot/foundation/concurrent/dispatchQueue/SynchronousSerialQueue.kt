package com.dralanor.trikot.foundation.concurrent.dispatchQueue

/**
 * Runs a block at once on the calling thread when the queue is idle; a block dispatched while another
 * runs (from any thread, or from inside that block) is queued and run after it by the running thread.
 */
class SynchronousSerialQueue : TrikotDispatchQueue {
    private val lock = Any()
    private val pending = ArrayDeque<() -> Unit>()
    private var running = false

    override val isSerial: Boolean get() = true

    override fun dispatch(block: () -> Unit) {
        synchronized(lock) {
            pending.addLast(block)
            // Another call is already draining the queue and will run this block.
            if (running) return
            running = true
        }
        try {
            while (true) {
                // running is cleared under the same lock as the empty check, so a block added
                // meanwhile is either taken here or starts its own drain.
                val next = synchronized(lock) { pending.removeFirstOrNull() ?: run { running = false; null } } ?: return
                next()
            }
        } catch (t: Throwable) {
            // Blocks still queued wait for the next dispatch to drain them.
            synchronized(lock) { running = false }
            throw t
        }
    }
}
