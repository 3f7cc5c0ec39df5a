package com.evtara.media.sdk.streams

import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import org.reactivestreams.Processor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Each subscriber gets its own ProcessorSubscription attached to the parent; the processor's own
 * Subscriber callbacks do nothing, so it is never itself subscribed upstream.
 */
abstract class AbstractProcessor<T, R>(val parentPublisher: Publisher<T>) :
    Processor<T, R> {

    abstract fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R>

    override fun subscribe(s: Subscriber<in R>) {
        // A new upstream subscription is made per downstream subscriber, so the parent is
        // subscribed once for each.
        parentPublisher.subscribe(createSubscription(s))
    }

    override fun onSubscribe(s: Subscription) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
    }
}
