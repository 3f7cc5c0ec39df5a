package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.reactive.StreamsProcessorException
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * One subscriber's link through an operator: it subscribes upstream (asking for every value), hands each value
 * to [onNext] with the downstream subscriber, and passes errors and completion on. Cancelling it cancels
 * upstream. A [StreamsProcessorException] thrown by [onNext] ends the stream with that error.
 */
abstract class ProcessorSubscription<T, R>(private val subscriber: Subscriber<in R>) : Subscriber<T>, Subscription {
    @Volatile
    private var activeSubscription: Subscription? = null

    @Volatile
    protected var isCancelled = false
        private set

    abstract fun onNext(t: T, subscriber: Subscriber<in R>)

    override fun onSubscribe(s: Subscription) {
        activeSubscription = s
        subscriber.onSubscribe(this)
        if (isCancelled) s.cancel() else {
            onStart(subscriber)
            if (!isCancelled) s.request(Long.MAX_VALUE)
        }
    }

    /** Runs once downstream has the subscription, before any upstream value. */
    protected open fun onStart(subscriber: Subscriber<in R>) {}

    final override fun onNext(t: T) {
        if (isCancelled) return
        try {
            onNext(t, subscriber)
        } catch (e: StreamsProcessorException) {
            onError(e)
            cancelActiveSubscription()
        }
    }

    override fun onError(t: Throwable) {
        if (!isCancelled) subscriber.onError(t)
    }

    override fun onComplete() {
        if (!isCancelled) subscriber.onComplete()
    }

    override fun request(n: Long) {}

    override fun cancel() {
        if (isCancelled) return
        isCancelled = true
        activeSubscription?.let { onCancel(it) }
    }

    protected open fun onCancel(s: Subscription) {
        s.cancel()
    }

    /** Cancels upstream and stops passing anything downstream. */
    fun cancelActiveSubscription() {
        cancel()
    }
}
