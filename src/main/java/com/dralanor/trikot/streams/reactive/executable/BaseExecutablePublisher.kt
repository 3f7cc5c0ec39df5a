package com.dralanor.trikot.streams.reactive.executable

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

/**
 * Runs [internalRun] once, on the first execute() or the first subscription, on the calling thread. Its result
 * (dispatchSuccess, then completion, or dispatchError) is kept and replayed to every subscriber.
 */
abstract class BaseExecutablePublisher<T> : BehaviorSubjectImpl<T>(), ExecutablePublisher<T> {
    private val cancellableManager = CancellableManager()
    /**
     * Never reset, so internalRun runs at most once per instance.
     */
    private var started = false

    protected abstract fun internalRun(cancellableManager: CancellableManager)

    override fun execute() {
        // Only the check and the mark are locked, so two callers cannot both start, while
        // internalRun itself runs outside the lock.
        synchronized(cancellableManager) {
            if (started) return
            started = true
        }
        internalRun(cancellableManager)
    }

    override fun onFirstSubscription() {
        execute()
    }

    override fun cancel() {
        cancellableManager.cancel()
    }

    protected fun dispatchSuccess(value: T) {
        // The value is set before completion, so a later subscriber gets the value and then
        // onComplete.
        this.value = value
        complete()
    }

    protected fun dispatchError(error: Throwable) {
        this.error = error
    }
}
