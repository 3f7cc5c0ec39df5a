package com.dralanor.trikot.foundation.concurrent.dispatchQueue

interface TrikotDispatchQueue {
    /** A serial queue runs one block at a time, in dispatch order. */
    val isSerial: Boolean get() = false

    /**
     * A block may run before this returns or later, depending on the queue.
     */
    fun dispatch(block: () -> Unit)
}
