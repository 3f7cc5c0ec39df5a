package ca.zenvazo.jasper.streams

import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import org.reactivestreams.Processor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Acts as a Publisher only: values from parentPublisher reach the ProcessorSubscription built per
 * subscriber, never these Subscriber callbacks.
 */
abstract class AbstractProcessor<T, R>(val parentPublisher: Publisher<T>) : Processor<T, R> {
    abstract fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R>

    override fun onComplete() {
        // do nothing
    }

    override fun onError(t: Throwable) {
        // do nothing
    }

    override fun onNext(t: T) {
        // do nothing
    }

    override fun onSubscribe(s: Subscription) {
        // do nothing
    }

    /**
     * Each downstream subscriber causes a separate subscription to parentPublisher.
     */
    override fun subscribe(s: Subscriber<in R>) {
        parentPublisher.subscribe(createSubscription(s))
    }
}
