package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousSerialQueue
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Base of the subjects. Subscribing, emitting and ending all go through one serial queue, so every subscriber
 * sees the values in the order they were set, also when a subscriber sets a value while receiving one.
 * [onFirstSubscription] runs when the first subscriber joins, [onNoSubscription] when the last one leaves
 * (or the stream ended).
 */
abstract class PublisherImpl<T>(initialValue: T?, private val replay: Boolean) : MutablePublisher<T> {
    private val serialQueue = SynchronousSerialQueue()
    private val subscriptions = mutableListOf<SubjectSubscription>()

    @Volatile
    private var currentValue: T? = initialValue

    @Volatile
    private var currentError: Throwable? = null

    @Volatile
    private var completed = false

    override var value: T?
        get() = currentValue
        set(value) {
            if (currentError != null || completed) return
            currentValue = value
            if (value != null) serialQueue.dispatch { subscriptions.toList().forEach { it.next(value) } }
        }

    override var error: Throwable?
        get() = currentError
        set(value) {
            if (value == null || currentError != null || completed) return
            currentError = value
            serialQueue.dispatch { end { it.subscriber.onError(value) } }
        }

    override fun complete() {
        if (currentError != null || completed) return
        completed = true
        serialQueue.dispatch { end { it.subscriber.onComplete() } }
    }

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = SubjectSubscription(s)
        s.onSubscribe(subscription)
        serialQueue.dispatch {
            if (subscription.cancelled) return@dispatch
            val error = currentError
            when {
                error != null -> s.onError(error)
                completed -> {
                    if (replay) currentValue?.let { s.onNext(it) }
                    s.onComplete()
                }
                else -> {
                    subscriptions.add(subscription)
                    if (replay) currentValue?.let { subscription.next(it) }
                    if (subscriptions.size == 1) onFirstSubscription()
                }
            }
        }
    }

    protected open fun onFirstSubscription() {}

    protected open fun onNoSubscription() {}

    /** Forgets the value and any end, so the next subscriber starts afresh. */
    protected fun cleanupValues() {
        currentValue = null
        currentError = null
        completed = false
    }

    private fun end(signal: (SubjectSubscription) -> Unit) {
        val ended = subscriptions.toList()
        subscriptions.clear()
        ended.filterNot { it.cancelled }.forEach(signal)
        if (ended.isNotEmpty()) onNoSubscription()
    }

    private inner class SubjectSubscription(val subscriber: Subscriber<in T>) : Subscription {
        @Volatile
        var cancelled = false

        fun next(value: T) {
            if (!cancelled) subscriber.onNext(value)
        }

        override fun request(n: Long) {}

        override fun cancel() {
            if (cancelled) return
            cancelled = true
            serialQueue.dispatch {
                if (subscriptions.remove(this) && subscriptions.isEmpty()) onNoSubscription()
            }
        }
    }
}

open class BehaviorSubjectImpl<T>(value: T? = null) : PublisherImpl<T>(value, replay = true), BehaviorSubject<T>

open class PublishSubjectImpl<T> : PublisherImpl<T>(null, replay = false), PublishSubject<T>
