package com.evtara.media.sdk.streams

import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Serves a fixed value to subscribers while retry is forwarded to another publisher, whose
 * emissions never reach these subscribers.
 */
class JustRetryablePublisher<T>(
    value: T,
    private val realRetryablePublisher: IRetryablePublisher<T>,
) : IRetryablePublisher<T> {
    private val justPublisher: Publisher<T> = value.just()

    override fun retry() {
        realRetryablePublisher.retry()
    }

    override fun subscribe(s: Subscriber<in T>) {
        justPublisher.subscribe(s)
    }
}
