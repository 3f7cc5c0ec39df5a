package com.dralanor.trikot.streams.reactive.executable

import com.dralanor.trikot.streams.cancellable.Cancellable
import org.reactivestreams.Publisher

/** A publisher of the result of a piece of work that runs once, on execute; cancel stops the work. */
interface ExecutablePublisher<T> : Publisher<T>, Cancellable {
    /**
     * Starts the work. BaseExecutablePublisher ignores every call after the first.
     */
    fun execute()
}
