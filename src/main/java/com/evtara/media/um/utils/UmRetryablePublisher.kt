package com.evtara.media.um.utils

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * Publisher that re-runs block on each retry and shares one upstream among all subscribers.
 */
class UmRetryablePublisher<T>(block: () -> Publisher<T>) : Publisher<T> {
    private val retrySubject = Publishers.behaviorSubject(0)
    /**
     * switchMap drops the previous attempt's publisher when a new attempt starts, so late
     * emissions from older attempts are ignored.
     */
    private val sharedPublisher = retrySubject.switchMap { attempt -> attemptPublisher(block, attempt) }.shared()

    private fun attemptPublisher(block: () -> Publisher<T>, attempt: Int): Publisher<T> {
        return block()
    }

    fun retry() {
        // Bumping the counter emits a new value, which triggers a fresh block() call.
        retrySubject.value = (retrySubject.value ?: 0) + 1
    }

    override fun subscribe(s: Subscriber<in T>) {
        sharedPublisher.subscribe(s)
    }
}
