package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousSerialQueue
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the subjects. Subscribing, emitting and ending all go through one serial queue, so every subscriber
 * sees the values in the order they were set, also when a subscriber sets a value while receiving one. A subclass may
 * share that queue to order its own work with them.
 * [onFirstSubscription] runs when the first subscriber joins, [onNoSubscription] when the last one leaves
 * (or the stream ended). A subscriber gets only what it asked for: while it asks for nothing more, the latest value
 * waits for its next request.
 */
abstract class PublisherImpl<T>(
    initialValue: T?,
    private val replay: Boolean,
    private val serialQueue: SynchronousSerialQueue
) : MutablePublisher<T> {
    /**
     * Changed only on the serial queue, but read from any thread by hasSubscriptions. forEach runs
     * over a snapshot, so a change made during a pass does not affect that pass.
     */
    private val subscriptions = CopyOnWriteArrayList<SubjectSubscription>()

    protected val hasSubscriptions: Boolean get() = subscriptions.isNotEmpty()

    @Volatile
    private var currentValue: T? = initialValue

    @Volatile
    private var currentError: Throwable? = null

    @Volatile
    private var completed = false

    override fun getValue(): T? = currentValue

    override fun setValue(value: T?) {
        // Once ended by an error or by completion, new values are dropped and getValue keeps the
        // last one.
        if (currentError != null || completed) return
        currentValue = value
        // A null is stored but never emitted, so a later subscriber then gets no replayed value.
        if (value != null) serialQueue.dispatch { subscriptions.forEach { it.next(value) } }
    }

    override fun getError(): Throwable? = currentError

    override fun setError(error: Throwable?) {
        if (error == null || currentError != null || completed) return
        currentError = error
        serialQueue.dispatch { end { it.subscriber.onError(error) } }
    }

    override fun complete() {
        if (currentError != null || completed) return
        completed = true
        serialQueue.dispatch { end { it.subscriber.onComplete() } }
    }

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = SubjectSubscription(s)
        // A subscriber that cancels inside onSubscribe is never added.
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
                    // A size of 1 here means this subscriber is the one that made the list
                    // non-empty.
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

    /**
     * The list is emptied before signalling, so a cancel from inside onError or onComplete removes
     * nothing and cannot run onNoSubscription again.
     */
    private fun end(signal: (SubjectSubscription) -> Unit) {
        val ended = subscriptions.toList()
        subscriptions.clear()
        ended.filterNot { it.cancelled }.forEach(signal)
        if (ended.isNotEmpty()) onNoSubscription()
    }

    private inner class SubjectSubscription(val subscriber: Subscriber<in T>) : Subscription {
        @Volatile
        var cancelled = false

        // What the subscriber asked for and not yet got, and the latest value that waits for it; both on the queue.
        private var requested = 0L
        private var waiting: T? = null

        fun next(value: T) {
            if (cancelled) return
            // With no demand only the latest value waits, and an earlier waiting value is dropped.
            if (requested == 0L) {
                waiting = value
                return
            }
            // Long.MAX_VALUE means unbounded and is never counted down.
            if (requested != Long.MAX_VALUE) requested--
            subscriber.onNext(value)
        }

        override fun request(n: Long) {
            if (n <= 0) return
            serialQueue.dispatch {
                // Saturating add: a requested count of MAX_VALUE - 1 plus 5 gives MAX_VALUE.
                requested = if (requested > Long.MAX_VALUE - n) Long.MAX_VALUE else requested + n
                waiting?.let {
                    waiting = null
                    next(it)
                }
            }
        }

        override fun cancel() {
            if (cancelled) return
            cancelled = true
            serialQueue.dispatch {
                // remove is false after an end or if the subscription was never added, so only a
                // real last leave runs onNoSubscription.
                if (subscriptions.remove(this) && subscriptions.isEmpty()) onNoSubscription()
            }
        }
    }
}

open class BehaviorSubjectImpl<T>(
    value: T? = null,
    serialQueue: SynchronousSerialQueue = SynchronousSerialQueue()
) : PublisherImpl<T>(value, replay = true, serialQueue), BehaviorSubject<T>

open class PublishSubjectImpl<T> : PublisherImpl<T>(null, replay = false, SynchronousSerialQueue()), PublishSubject<T>
