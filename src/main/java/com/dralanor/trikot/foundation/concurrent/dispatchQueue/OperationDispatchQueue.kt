package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import java.util.concurrent.Executors

/** Runs blocks concurrently on a shared pool of background threads. */
class OperationDispatchQueue : TrikotDispatchQueue {
    override fun dispatch(block: () -> Unit) {
        executor.execute(block)
    }

    private companion object {
        /**
         * Threads are daemons, so queued work never keeps the JVM from exiting.
         */
        val executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "trikot-operation").apply { isDaemon = true } }
    }
}
