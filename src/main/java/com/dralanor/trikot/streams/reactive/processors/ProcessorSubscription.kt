package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.reactive.StreamsProcessorException
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * One subscriber's link through an operator: it subscribes upstream, asking for what the downstream subscriber
 * asks for, hands each value to [onNext] with the downstream subscriber, and passes errors and completion on. A value
 * that gives nothing downstream as it is handed on asks upstream for one more; values emitted by [onStart] are taken
 * from what is first asked for. Cancelling it cancels upstream. A [StreamsProcessorException] thrown by [onNext] ends
 * the stream with that error.
 */
abstract class ProcessorSubscription<T, R>(private val subscriber: Subscriber<in R>) : Subscriber<T>, Subscription {
    @Volatile
    private var activeSubscription: Subscription? = null

    @Volatile
    protected var isCancelled = false
        private set

    private val lock = Any()
    /**
     * While starting, downstream requests made during onSubscribe are summed into held instead of
     * going upstream.
     */
    private var starting = true
    private var held = 0L
    @Volatile
    private var unbounded = false

    @Volatile
    private var handingOn: Thread? = null
    /**
     * Only values emitted on the thread that is handing on are counted.
     */
    private var emitted = 0

    /** The downstream subscriber, counting the values emitted while a value is handed on. */
    private val counted = object : Subscriber<R> {
        override fun onSubscribe(s: Subscription) = subscriber.onSubscribe(s)

        override fun onNext(t: R) {
            if (handingOn === Thread.currentThread()) emitted++
            subscriber.onNext(t)
        }

        override fun onError(t: Throwable) = subscriber.onError(t)

        override fun onComplete() = subscriber.onComplete()
    }

    abstract fun onNext(t: T, subscriber: Subscriber<in R>)

    override fun onSubscribe(s: Subscription) {
        activeSubscription = s
        subscriber.onSubscribe(this)
        // Downstream may cancel from inside its own onSubscribe.
        if (isCancelled) s.cancel() else {
            handOn { onStart(counted) }
            // Values emitted by onStart use up demand. For example, if 5 is asked while
            // subscribing and onStart emits 2, upstream is asked for 3.
            val ask = synchronized(lock) {
                starting = false
                if (unbounded) Long.MAX_VALUE else (held - emitted).coerceAtLeast(0)
            }
            if (!isCancelled && ask > 0) s.request(ask)
        }
    }

    /** Runs once downstream has the subscription, before any upstream value. */
    protected open fun onStart(subscriber: Subscriber<in R>) {}

    final override fun onNext(t: T) {
        if (isCancelled) return
        var gave = 0
        try {
            handOn {
                onNext(t, counted)
                gave = emitted
            }
        } catch (e: StreamsProcessorException) {
            onError(e)
            cancelActiveSubscription()
        }
        // A value that emits nothing downstream is replaced by one more upstream request, so
        // downstream demand is still met. Unbounded demand needs no extra request.
        if (gave == 0 && !unbounded && !isCancelled) activeSubscription?.request(1)
    }

    /** Runs block on this thread, counting in [emitted] the values it emits downstream. */
    private inline fun handOn(block: () -> Unit) {
        val outer = handingOn
        // A nested hand-on saves the outer count and restores it, so the outer value's count is
        // not lost.
        val outerEmitted = if (outer != null) emitted else 0
        emitted = 0
        handingOn = Thread.currentThread()
        try {
            block()
        } finally {
            handingOn = outer
            if (outer != null) emitted = outerEmitted
        }
    }

    override fun onError(t: Throwable) {
        // After cancel, nothing more reaches downstream.
        if (!isCancelled) subscriber.onError(t)
    }

    override fun onComplete() {
        if (!isCancelled) subscriber.onComplete()
    }

    override fun request(n: Long) {
        synchronized(lock) {
            if (n == Long.MAX_VALUE) unbounded = true
            if (starting) {
                // The sum saturates at Long.MAX_VALUE instead of overflowing.
                held = if (held > Long.MAX_VALUE - n) Long.MAX_VALUE else held + n
                return
            }
        }
        // Once started, requests pass straight upstream.
        activeSubscription?.request(n)
    }

    override fun cancel() {
        if (isCancelled) return
        // Later calls return at once.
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
