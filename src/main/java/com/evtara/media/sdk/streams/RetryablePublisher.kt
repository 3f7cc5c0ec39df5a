package com.evtara.media.sdk.streams

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Calls block again on every retry, and switchMap drops the previous inner publisher; shared lets
 * all subscribers use one upstream chain.
 */
class RetryablePublisher<T>(
    block: () -> Publisher<T>,
) : IRetryablePublisher<T> {
    private val retryTrigger: BehaviorSubject<Int> = Publishers.behaviorSubject(0)

    private val publisher: Publisher<T> =
        retryTrigger
            .switchMap { block() }
            .shared()

    override fun retry() {
        // Any change of value triggers a new run; the counter only needs to differ from the last
        // value.
        retryTrigger.value = (retryTrigger.value ?: 0) + 1
    }

    override fun subscribe(s: Subscriber<in T>) {
        publisher.subscribe(s)
    }
}
