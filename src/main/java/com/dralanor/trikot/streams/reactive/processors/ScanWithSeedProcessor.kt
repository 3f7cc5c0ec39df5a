package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.StreamsProcessorException
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

public class ScanWithSeedProcessor<T, R : Any> constructor(
    parentPublisher: Publisher<T>,
    private val seedSupplier: () -> R,
    private val accumulator: (R, T) -> R
) : AbstractProcessor<T, R>(parentPublisher) {
    /**
     * The seed supplier runs once per subscription, so each subscriber starts from its own seed.
     */
    override fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R> = ScanWithSeedSubscription(
        downstream = subscriber,
        seed = seedSupplier(),
        accumulator = accumulator
    )

    private class ScanWithSeedSubscription<T, R : Any>(
        private val downstream: Subscriber<in R>,
        seed: R,
        private val accumulator: (R, T) -> R
    ) : ProcessorSubscription<T, R>(downstream) {
        private var value: R by atomic(seed)

        override fun onNext(
            item: T,
            subscriber: Subscriber<in R>
        ) {
            val newValue: R
            try {
                // On failure, value keeps its previous state.
                newValue = accumulator(value, item)
            } catch (e: StreamsProcessorException) {
                subscriber.onError(e)
                return
            }
            // Stored before emitting so the next item accumulates from this result.
            value = newValue
            subscriber.onNext(newValue)
        }

        override fun onSubscribe(s: Subscription) {
            // Send initial seed data
            downstream.onNext(value)
            // Called after the seed is sent, so the seed always reaches downstream before any
            // upstream item.
            super.onSubscribe(s)
        }
    }
}
