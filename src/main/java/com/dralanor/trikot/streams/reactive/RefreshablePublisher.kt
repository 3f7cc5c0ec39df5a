package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import org.reactivestreams.Publisher

/**
 * Runs executionBlock(cancellableManager, isRefreshing) when the first subscriber joins and again on each
 * refresh while subscribed, and emits the values of the latest run. The last value is kept for new subscribers.
 */
class RefreshablePublisher<T>(
    private val executionBlock: (CancellableManager, Boolean) -> Publisher<T>
) : BehaviorSubjectImpl<T>() {
    private val provider = CancellableManagerProvider()

    fun refresh() {
        // Without subscribers nothing runs, and the next first subscriber starts a fresh run.
        if (hasSubscriptions) execute(isRefreshing = true)
    }

    private fun execute(isRefreshing: Boolean) {
        // The previous run is cancelled first, so its late values cannot overwrite the new run's.
        val cancellableManager = provider.cancelPreviousAndCreate()
        executionBlock(cancellableManager, isRefreshing).subscribe(cancellableManager, { value = it }, { error = it })
    }

    override fun onFirstSubscription() {
        execute(isRefreshing = false)
    }

    override fun onNoSubscription() {
        // Stops the current run, and the last value stays for the next subscriber.
        provider.cancel()
    }
}
