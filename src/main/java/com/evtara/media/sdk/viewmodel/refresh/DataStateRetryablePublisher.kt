package com.evtara.media.sdk.viewmodel.refresh

import com.evtara.media.sdk.extensions.pendingStateValue
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousSerialQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Behavior subject that runs executionBlock while it has subscribers and reruns it on retry,
 * passing whether the run was a refresh.
 */
class DataStateRetryablePublisher<T>(
    private val executionBlock: (CancellableManager, Boolean) -> Publisher<DataState<T, Throwable>>,
    value: DataState<T, Throwable>? = null,
    private val serialQueue: SynchronousSerialQueue = SynchronousSerialQueue()
) : BehaviorSubjectImpl<DataState<T, Throwable>>(value, serialQueue),
    IRetryablePublisher<DataState<T, Throwable>> {
    private val cancellableProvider = CancellableManagerProvider()
    private val refreshPending = AtomicReference(false)

    private fun cancelPreviousExecution() = cancellableProvider.cancelPreviousAndCreate()

    private fun executeBlockAndSubscribe() {
        val isRefreshPending = refreshPending.value
        // Cancelling the previous run first means only the newest execution can write to value.
        val cancellableManager = cancelPreviousExecution()
        executionBlock(cancellableManager, isRefreshPending).subscribe(cancellableManager) { executionValue ->
            val currentValue = (value as? DataState<T, Throwable>)?.value()
            // While pending, keep showing the last known value
            value = if (executionValue.isPending(false) && currentValue != null)
                // Wraps the last value in a pending state so the UI keeps showing data while
                // reloading.
                currentValue.pendingStateValue
            else
                executionValue
            // The flag is cleared only after the refresh run emits, so every execution started
            // before then is still told it is a refresh.
            if (isRefreshPending) {
                refreshPending.setOrThrow(refreshPending.value, false)
            }
        }
    }

    private fun doExecuteBlock() {
        // All runs and cancellations go through the serial queue, so they never interleave.
        serialQueue.dispatch(this::executeBlockAndSubscribe)
    }

    private fun refresh() {
        refreshPending.compareAndSet(false, true)
        // Without subscribers the flag stays set and the next first subscription runs as a
        // refresh.
        if (hasSubscriptions) {
            doExecuteBlock()
        }
    }

    private fun cancelPendingExecution() {
        serialQueue.dispatch(this::cancelPreviousExecution)
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        doExecuteBlock()
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        // Cancelling on the queue stops in-flight work once the last subscriber leaves.
        cancelPendingExecution()
    }

    override fun retry() {
        refresh()
    }
}
