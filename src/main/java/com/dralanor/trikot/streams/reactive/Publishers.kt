package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlin.time.Duration

object Publishers {
    fun <T> behaviorSubject(value: T? = null): BehaviorSubject<T> = BehaviorSubjectImpl(value)

    fun <T> publishSubject(): PublishSubject<T> = PublishSubjectImpl()

    /** Emits value to each subscriber, then completes. */
    fun <T> just(value: T): Publisher<T> = Publisher { s ->
        val subscription = SimpleSubscription()
        s.onSubscribe(subscription)
        // Checked after onSubscribe, since the subscriber may cancel from there.
        if (!subscription.cancelled) s.onNext(value)
        if (!subscription.cancelled) s.onComplete()
    }

    /** Emits nothing and never ends. */
    fun <T> never(): Publisher<T> = Publisher { s -> s.onSubscribe(SimpleSubscription()) }

    /** Completes at once without a value. */
    fun <T> empty(): Publisher<T> = Publisher { s ->
        val subscription = SimpleSubscription()
        s.onSubscribe(subscription)
        if (!subscription.cancelled) s.onComplete()
    }

    /** Fails at once with throwable. */
    fun <T> error(throwable: Throwable): Publisher<T> = Publisher { s ->
        val subscription = SimpleSubscription()
        s.onSubscribe(subscription)
        if (!subscription.cancelled) s.onError(throwable)
    }

    /** Emits Unit once duration after each subscription, then completes. */
    fun timer(duration: Duration, timerFactory: TimerFactory = FoundationConfiguration.timerFactory): Publisher<Unit> = Publisher { s ->
        val subscription = SimpleSubscription()
        s.onSubscribe(subscription)
        // One timer per subscriber. Its block checks cancelled again, since a cancel before the
        // next line cannot stop the timer.
        val timer = timerFactory.single(duration) {
            if (!subscription.cancelled) s.onNext(Unit)
            if (!subscription.cancelled) s.onComplete()
        }
        subscription.onCancel = { timer.cancel() }
    }

    /**
     * request does nothing, so values go out whether or not they were asked for.
     */
    private class SimpleSubscription : Subscription {
        @Volatile
        var cancelled = false
        /**
         * Replaced by the timer's cancel, and does nothing until then.
         */
        var onCancel: () -> Unit = {}

        override fun request(n: Long) {}

        override fun cancel() {
            cancelled = true
            onCancel()
        }
    }
}
