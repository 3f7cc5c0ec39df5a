package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Publisher

/**
 * A publisher that is fed by hand. A null value is "no value": setting it emits nothing.
 * Setting error, or calling complete, ends the stream for every subscriber.
 */
interface MutablePublisher<T> : Publisher<T> {
    var value: T?
    var error: Throwable?
    fun complete()
}

/** Replays its current value to each new subscriber. */
interface BehaviorSubject<T> : MutablePublisher<T>

/** Sends only the values set after a subscriber joined. */
interface PublishSubject<T> : MutablePublisher<T>
