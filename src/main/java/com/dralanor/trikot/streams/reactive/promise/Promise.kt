package com.dralanor.trikot.streams.reactive.promise

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A single result: resolved with a value or rejected with an error, once. As a Publisher it gives each
 * subscriber the value then completion, or the error; subscribers joining before it settles wait for it.
 */
class Promise<T> private constructor() : Publisher<T> {
    private val lock = Any()
    private var settled = false
    private var result: Result<T>? = null
    private val waiting = mutableListOf<Pair<Subscriber<in T>, PromiseSubscription>>()

    private fun settle(value: Result<T>) {
        val toNotify = synchronized(lock) {
            // Only the first resolve or reject counts. Later ones are ignored.
            if (settled) return
            settled = true
            result = value
            // Waiters are copied and cleared under the lock and notified outside it, so subscriber
            // code never runs while holding it.
            waiting.toList().also { waiting.clear() }
        }
        // A subscriber that cancelled before settling gets nothing.
        toNotify.forEach { (subscriber, subscription) -> if (!subscription.cancelled) deliver(subscriber, value) }
    }

    private fun deliver(subscriber: Subscriber<in T>, value: Result<T>) {
        value.fold({
            subscriber.onNext(it)
            subscriber.onComplete()
        }, { subscriber.onError(it) })
    }

    override fun subscribe(s: Subscriber<in T>) {
        val subscription = PromiseSubscription()
        // onSubscribe runs before registering, so a subscriber that cancels inside it receives
        // nothing.
        s.onSubscribe(subscription)
        val value = synchronized(lock) {
            // Both checks happen under the same lock, so a subscriber either waits for settle or
            // gets the stored result here, never both.
            if (!settled) waiting.add(Pair(s, subscription))
            result
        }
        if (value != null && !subscription.cancelled) deliver(s, value)
    }

    private inner class PromiseSubscription : Subscription {
        @Volatile
        var cancelled = false

        /**
         * Demand is ignored. The value is delivered whatever was requested.
         */
        override fun request(n: Long) {}

        override fun cancel() {
            cancelled = true
            // Cancelling removes the subscriber from the waiters, so settle skips it.
            synchronized(lock) { waiting.removeAll { it.second === this } }
        }
    }

    private fun listen(cancellableManager: CancellableManager?, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        // Without a manager the listener cannot be cancelled. It lasts until this promise settles.
        subscribe(cancellableManager ?: CancellableManager(), onSuccess, onError)
    }

    /** Runs block with the value once resolved; the returned promise settles like this one. */
    fun onSuccess(block: (T) -> Unit): Promise<T> = create { resolve, reject ->
        listen(null, { value ->
            runCatching { block(value) }.fold({ resolve(value) }, reject)
        }, reject)
    }

    /** Runs block with the error once rejected; the returned promise settles like this one. */
    fun onError(block: (Throwable) -> Unit): Promise<T> = create { resolve, reject ->
        listen(null, resolve) { error ->
            runCatching { block(error) }.fold({ reject(error) }, reject)
        }
    }

    /** Runs block once settled, whether resolved or rejected; the returned promise settles like this one. */
    fun finally(block: () -> Unit): Promise<T> = create { resolve, reject ->
        listen(null, { value ->
            runCatching { block() }.fold({ resolve(value) }, reject)
        }) { error ->
            runCatching { block() }.fold({ reject(error) }, reject)
        }
    }

    /** Continues with the promise that block makes from the value. */
    fun <R> onSuccessReturn(block: (T) -> Promise<R>): Promise<R> = create { resolve, reject ->
        listen(null, { value -> runCatching { block(value) }.fold({ it.listen(null, resolve, reject) }, reject) }, reject)
    }

    /** Continues with the promise that block makes from the error. */
    fun onErrorReturn(block: (Throwable) -> Promise<T>): Promise<T> = create { resolve, reject ->
        listen(null, resolve) { error -> runCatching { block(error) }.fold({ it.listen(null, resolve, reject) }, reject) }
    }

    companion object {
        /**
         * Settles with the first value of publisher (subscribed at once), or its error. A publisher that
         * completes without a value rejects it. Cancelling cancellableManager stops listening.
         */
        fun <T> from(publisher: Publisher<T>, cancellableManager: CancellableManager? = null): Promise<T> =
            create(cancellableManager) { resolve, reject ->
                val manager = CancellableManager().also { cancellableManager?.add(it) }
                // Only the first value counts. Completing without one rejects.
                publisher.first().subscribe(manager, resolve, reject) {
                    reject(NoSuchElementException("Publisher completed without a value"))
                }
            }

        /**
         * It is already settled, so subscribers get the value at once.
         */
        fun <T> resolve(value: T): Promise<T> = Promise<T>().apply { settle(Result.success(value)) }

        fun <T> reject(throwable: Throwable): Promise<T> = Promise<T>().apply { settle(Result.failure(throwable)) }

        /** Runs executor at once with the functions that settle the promise. */
        fun <T> create(
            cancellableManager: CancellableManager? = null,
            executor: (resolve: (T) -> Unit, reject: (Throwable) -> Unit) -> Unit
        ): Promise<T> {
            val promise = Promise<T>()
            // With an already cancelled manager, the executor never runs and the promise never
            // settles.
            if (cancellableManager?.isCancelled != true) {
                executor({ promise.settle(Result.success(it)) }, { promise.settle(Result.failure(it)) })
            }
            return promise
        }
    }
}
