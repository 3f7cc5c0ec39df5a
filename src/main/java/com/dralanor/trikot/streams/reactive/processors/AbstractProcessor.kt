package com.dralanor.trikot.streams.reactive.processors

import org.reactivestreams.Processor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * An operator: each subscriber gets its own [ProcessorSubscription], subscribed to [parentPublisher].
 * The processor's own Subscriber side is unused.
 */
abstract class AbstractProcessor<T, R>(val parentPublisher: Publisher<T>) : Processor<T, R> {
    /**
     * Called once per subscriber, so no state is shared between subscribers.
     */
    abstract fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R>

    override fun subscribe(s: Subscriber<in R>) {
        // Each subscriber subscribes to parentPublisher anew.
        parentPublisher.subscribe(createSubscription(s))
    }

    override fun onSubscribe(s: Subscription) {}

    override fun onNext(t: T) {}

    override fun onError(t: Throwable) {}

    override fun onComplete() {}
}
