package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/** Runs executionBlock anew for each subscriber; cancelling the subscription cancels the block's manager. */
open class ColdPublisher<T>(private val executionBlock: (CancellableManager) -> Publisher<T>) : Publisher<T> {
    override fun subscribe(s: Subscriber<in T>) {
        // One manager per subscriber, so cancelling one subscriber stops only the work started for
        // it.
        val cancellableManager = CancellableManager()
        // The block runs during subscribe, on the subscribing thread.
        executionBlock(cancellableManager).subscribe(object : ProcessorSubscription<T, T>(s) {
            override fun onNext(t: T, subscriber: Subscriber<in T>) = subscriber.onNext(t)

            override fun onCancel(s: Subscription) {
                super.onCancel(s)
                cancellableManager.cancel()
            }
        })
    }
}
