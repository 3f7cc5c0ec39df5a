package com.dralanor.trikot.streams.cancellable

interface Cancellable {
    /**
     * CancellableManager cancels its content once; a second cancel on it returns at once.
     */
    fun cancel()
}
