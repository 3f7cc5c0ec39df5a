package com.dralanor.trikot.streams.reactive

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.Cancellable
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.processors.AbstractProcessor
import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import kotlin.time.Duration

/** Subscribes for as long as cancellableManager is not cancelled, asking for every value. Errors are dropped. */
fun <T> Publisher<T>.subscribe(cancellableManager: CancellableManager, valueListener: (T) -> Unit) {
    subscribe(cancellableManager, valueListener, {}, {})
}

/** Subscribes for as long as cancellableManager is not cancelled, asking for every value. */
fun <T> Publisher<T>.subscribe(
    cancellableManager: CancellableManager,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    val subscriber = CallbackSubscriber(onNext, onError, onComplete)
    // Added before subscribing: a manager that is already cancelled cancels the subscriber first,
    // and onSubscribe then cancels the subscription instead of requesting.
    cancellableManager.add(subscriber)
    subscribe(subscriber)
}

private class CallbackSubscriber<T>(
    private val onNextBlock: (T) -> Unit,
    private val onErrorBlock: (Throwable) -> Unit,
    private val onCompleteBlock: () -> Unit
) : Subscriber<T>, Cancellable {
    @Volatile
    private var subscription: Subscription? = null

    @Volatile
    private var cancelled = false

    override fun onSubscribe(s: Subscription) {
        subscription = s
        // cancel() may come before the subscription exists; it is then cancelled here.
        // Long.MAX_VALUE means unbounded demand.
        if (cancelled) s.cancel() else s.request(Long.MAX_VALUE)
    }

    override fun onNext(t: T) {
        if (!cancelled) onNextBlock(t)
    }

    override fun onError(t: Throwable) {
        if (!cancelled) onErrorBlock(t)
    }

    override fun onComplete() {
        if (!cancelled) onCompleteBlock()
    }

    override fun cancel() {
        // Set first, so callbacks already in flight are dropped.
        cancelled = true
        subscription?.cancel()
    }
}

/** Builds an operator whose per-subscriber state lives in the block that [onNextFactory] returns. */
internal fun <T, R> Publisher<T>.processor(onNextFactory: () -> (T, Subscriber<in R>) -> Unit): Publisher<R> =
    object : AbstractProcessor<T, R>(this) {
        override fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R> {
            // Called once per subscriber, so state the block captures (last value, counters) is
            // never shared between subscribers.
            val onNextBlock = onNextFactory()
            return object : ProcessorSubscription<T, R>(subscriber) {
                override fun onNext(t: T, subscriber: Subscriber<in R>) = onNextBlock(t, subscriber)
            }
        }
    }

internal fun <T, R> Publisher<T>.lift(create: (Subscriber<in R>) -> ProcessorSubscription<T, R>): Publisher<R> =
    object : AbstractProcessor<T, R>(this) {
        override fun createSubscription(subscriber: Subscriber<in R>): ProcessorSubscription<T, R> = create(subscriber)
    }

/**
 * Both this and T.just() compile to a static just(Object); the JVM name keeps them apart.
 */
@JvmName("justValue")
fun <T> just(value: T): Publisher<T> = Publishers.just(value)

fun <T> T.just(): Publisher<T> = Publishers.just(this)

fun <T> T.asPublisher(): Publisher<T> = Publishers.just(this)

fun <T, R> Publisher<T>.map(block: (T) -> R): Publisher<R> = processor { { t, s -> s.onNext(block(t)) } }

/** Free function form of [map]. */
@JvmName("mapPublisher")
fun <T, R> map(publisher: Publisher<T>, block: (T) -> R): Publisher<R> = publisher.map(block)

fun <T> Publisher<T>.filter(block: (T) -> Boolean): Publisher<T> = processor { { t, s -> if (block(t)) s.onNext(t) } }

fun <T : Any> Publisher<T?>.filterNotNull(): Publisher<T> = processor { { t, s -> if (t != null) s.onNext(t) } }

/** Maps each value and drops the null results. */
fun <T, R : Any> Publisher<T>.filterNotNull(block: (T) -> R?): Publisher<R> = processor { { t, s -> block(t)?.let { s.onNext(it) } } }

inline fun <reified R> Publisher<*>.filterIs(): Publisher<R> = filterIsInstance(R::class.java)

/**
 * Lets the public inline filterIs call this internal function from other modules.
 */
@PublishedApi
internal fun <R> Publisher<*>.filterIsInstance(type: Class<R>): Publisher<R> =
    @Suppress("UNCHECKED_CAST") (this as Publisher<Any?>).processor<Any?, R> { { t, s -> if (type.isInstance(t)) s.onNext(type.cast(t)) } }

fun Publisher<Boolean>.reverse(): Publisher<Boolean> = map { !it }

fun <T> Publisher<T>.distinctUntilChanged(): Publisher<T> = processor {
    // A flag separate from last, so a first value of null is still emitted; equality is by equals.
    var hasLast = false
    var last: T? = null
    val block: (T, Subscriber<in T>) -> Unit = { t, s ->
        if (!hasLast || last != t) {
            hasLast = true
            last = t
            s.onNext(t)
        }
    }
    block
}

/** Pairs each value with the one before it (null for the first). */
fun <T> Publisher<T>.withPreviousValue(): Publisher<Pair<T?, T>> = processor {
    // For 1, 2, 3 emits (null, 1), (1, 2), (2, 3).
    var previous: T? = null
    val block: (T, Subscriber<in Pair<T?, T>>) -> Unit = { t, s ->
        val pair = Pair(previous, t)
        previous = t
        s.onNext(pair)
    }
    block
}

fun <T> Publisher<T>.skip(count: Int): Publisher<T> = processor {
    var skipped = 0
    // skip(2) on 1, 2, 3 emits 3; a count of zero or less skips nothing.
    val block: (T, Subscriber<in T>) -> Unit = { t, s -> if (skipped < count) skipped++ else s.onNext(t) }
    block
}

/** Emits the accumulation of each value into the previous result, starting from initial. */
fun <T, R> Publisher<T>.scan(initial: R, accumulator: (R, T) -> R): Publisher<R> = processor {
    // With initial 0 and addition, 1, 2, 3 emits 1, 3, 6; initial itself is never emitted.
    var acc = initial
    val block: (T, Subscriber<in R>) -> Unit = { t, s ->
        acc = accumulator(acc, t)
        s.onNext(acc)
    }
    block
}

/** Like scan with a seed, but the first value is the seed and is emitted as is. */
fun <T> Publisher<T>.scan(accumulator: (T, T) -> T): Publisher<T> = processor {
    // A flag rather than a null check, so a null result is still used as the accumulator. With
    // addition, 1, 2, 3 emits 1, 3, 6.
    var hasAcc = false
    var acc: T? = null
    val block: (T, Subscriber<in T>) -> Unit = { t, s ->
        @Suppress("UNCHECKED_CAST")
        val next = if (hasAcc) accumulator(acc as T, t) else t
        hasAcc = true
        acc = next
        s.onNext(next)
    }
    block
}

/** Emits the first value, then completes and cancels upstream. */
fun <T> Publisher<T>.first(): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        override fun onNext(t: T, subscriber: Subscriber<in T>) {
            cancelActiveSubscription()
            subscriber.onNext(t)
            subscriber.onComplete()
        }
    }
}

fun <T> Publisher<T>.startWith(value: T): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        // Sent to each subscriber before any upstream value.
        override fun onStart(subscriber: Subscriber<in T>) = subscriber.onNext(value)

        override fun onNext(t: T, subscriber: Subscriber<in T>) = subscriber.onNext(t)
    }
}

fun <T> Publisher<T>.onErrorReturn(block: (Throwable) -> T): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        override fun onNext(t: T, subscriber: Subscriber<in T>) = subscriber.onNext(t)

        override fun onError(t: Throwable) {
            // A cancelled subscriber gets neither the fallback value nor completion.
            if (isCancelled) return
            // Only a StreamsProcessorException from block goes downstream as the error; any other
            // exception is thrown out of onError.
            val value = try {
                block(t)
            } catch (e: StreamsProcessorException) {
                return super.onError(e)
            }
            subscriber.onNext(value)
            // The stream ends after the fallback value; upstream is not subscribed again.
            super.onComplete()
        }
    }
}

/** On error, continues with the publisher that block gives for it. */
fun <T> Publisher<T>.onErrorResumeNext(block: (Throwable) -> Publisher<T>): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        // Holds the fallback subscription so that cancelling downstream stops it too.
        private val fallback = CancellableManager()

        override fun onNext(t: T, subscriber: Subscriber<in T>) = subscriber.onNext(t)

        override fun onError(t: Throwable) {
            if (isCancelled) return
            val next = try {
                block(t)
            } catch (e: StreamsProcessorException) {
                return super.onError(e)
            }
            // Errors of the fallback publisher go downstream as they are; block is not called
            // again for them.
            next.subscribe(fallback, { if (!isCancelled) subscriber.onNext(it) }, { super.onError(it) }, { super.onComplete() })
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            fallback.cancel()
        }
    }
}

/** Follows the publisher made from the latest value, dropping the one made from the value before. */
fun <T, R> Publisher<T>.switchMap(block: (T) -> Publisher<R>): Publisher<R> = lift { subscriber ->
    object : ProcessorSubscription<T, R>(subscriber) {
        private val provider = CancellableManagerProvider()
        private val lock = Any()
        // Tags each inner publisher. Callbacks from a replaced one no longer match and are
        // dropped, even when they arrive after its cancel began.
        private var generation = 0
        private var innerActive = false
        private var upstreamDone = false

        override fun onNext(t: T, subscriber: Subscriber<in R>) {
            val publisher = block(t)
            val cancellableManager = provider.cancelPreviousAndCreate()
            val current = synchronized(lock) {
                innerActive = true
                ++generation
            }
            publisher.subscribe(
                cancellableManager,
                onNext = { if (!isCancelled && synchronized(lock) { generation == current }) subscriber.onNext(it) },
                onError = { if (synchronized(lock) { generation == current }) onError(it) },
                onComplete = {
                    val complete = synchronized(lock) {
                        // Only the current inner may clear innerActive; a replaced one that
                        // completes late must not.
                        if (generation == current) innerActive = false
                        // Completes only once upstream and the latest inner are both done, in
                        // either order.
                        generation == current && upstreamDone
                    }
                    if (complete) super.onComplete()
                }
            )
        }

        override fun onError(t: Throwable) {
            // Inner and upstream are cancelled before the error goes down, so no value follows it.
            // Inner errors also come through here.
            provider.cancel()
            cancelActiveSubscription()
            subscriber.onError(t)
        }

        override fun onComplete() {
            val complete = synchronized(lock) {
                upstreamDone = true
                // Upstream done with an inner still running waits for that inner's completion.
                !innerActive
            }
            if (complete) super.onComplete()
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            provider.cancel()
        }
    }
}

/** Values of both publishers, as they come. Completes when both have. */
fun <T> Publisher<T>.merge(other: Publisher<T>): Publisher<T> = Publisher { subscriber ->
    val cancellableManager = CancellableManager()
    // Sources still running: completion is sent when the second one completes.
    var remaining = 2
    val lock = Any()
    subscriber.onSubscribe(object : Subscription {
        // Demand is not tracked; values are pushed as they come.
        override fun request(n: Long) {}
        override fun cancel() = cancellableManager.cancel()
    })
    listOf(this, other).forEach { publisher ->
        publisher.subscribe(
            cancellableManager,
            onNext = { synchronized(lock) { subscriber.onNext(it) } },
            onError = {
                cancellableManager.cancel()
                subscriber.onError(it)
            },
            onComplete = { if (synchronized(lock) { --remaining == 0 }) subscriber.onComplete() }
        )
    }
}

/** Shares one upstream subscription among all subscribers and replays the latest value to those who join. */
fun <T> Publisher<T>.shared(): Publisher<T> = SharedPublisher(this)

private class SharedPublisher<T>(private val upstream: Publisher<T>) : BehaviorSubjectImpl<T>() {
    private val provider = CancellableManagerProvider()

    override fun onFirstSubscription() {
        // Upstream is subscribed for the first subscriber only; later ones share it.
        upstream.subscribe(provider.cancelPreviousAndCreate(), { value = it }, { error = it }, { complete() })
    }

    override fun onNoSubscription() {
        // Upstream is cancelled when the last subscriber leaves; the next first subscriber
        // subscribes anew.
        provider.cancel()
        cleanupValues()
    }
}

/** Pairs each value with a CancellableManager that is cancelled when the next value comes, or on cancel. */
fun <T> Publisher<T>.withCancellableManager(): Publisher<Pair<CancellableManager, T>> = lift { subscriber ->
    object : ProcessorSubscription<T, Pair<CancellableManager, T>>(subscriber) {
        private val provider = CancellableManagerProvider()

        override fun onNext(t: T, subscriber: Subscriber<in Pair<CancellableManager, T>>) {
            // The manager of the previous value is cancelled before the new pair goes down, so
            // work tied to an older value stops first.
            subscriber.onNext(Pair(provider.cancelPreviousAndCreate(), t))
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            provider.cancel()
        }
    }
}

/** Delivers values, errors and completion on dispatchQueue. */
fun <T> Publisher<T>.observeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        override fun onNext(t: T, subscriber: Subscriber<in T>) {
            // isCancelled is checked when the task runs, since cancel may come between dispatch
            // and run.
            dispatchQueue.dispatch { if (!isCancelled) subscriber.onNext(t) }
        }

        override fun onError(t: Throwable) {
            // Queued like values, so on an ordered queue the error comes after values sent before
            // it.
            dispatchQueue.dispatch { super.onError(t) }
        }

        override fun onComplete() {
            dispatchQueue.dispatch { super.onComplete() }
        }
    }
}

/** Subscribes upstream from dispatchQueue. */
fun <T> Publisher<T>.subscribeOn(dispatchQueue: TrikotDispatchQueue): Publisher<T> = Publisher { subscriber ->
    dispatchQueue.dispatch { subscribe(subscriber) }
}

/** Emits a value only once duration has passed without a newer one. */
fun <T> Publisher<T>.debounce(
    duration: Duration,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        private val lock = Any()
        private var timer: Timer? = null
        // Wrapped in a Pair so a null value still counts as pending; null here means nothing is
        // pending.
        private var pending: Pair<T, Unit>? = null

        override fun onNext(t: T, subscriber: Subscriber<in T>) {
            synchronized(lock) {
                // Each value restarts the wait. With 200 ms, values at 0, 100 and 150 ms emit only
                // the last, at 350 ms.
                timer?.cancel()
                pending = Pair(t, Unit)
                timer = timerFactory.single(duration) { flush() }
            }
        }

        private fun flush() {
            // Taken and cleared under the lock, so the timer and onComplete cannot both emit it.
            val value = synchronized(lock) { pending.also { pending = null } } ?: return
            if (!isCancelled) subscriber.onNext(value.first)
        }

        override fun onComplete() {
            // On completion the pending value is sent at once, not after the wait, and then
            // completion.
            synchronized(lock) { timer?.cancel() }
            flush()
            super.onComplete()
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            synchronized(lock) { timer?.cancel() }
        }
    }
}

/** Emits each value, and then completion, duration later. */
fun <T> Publisher<T>.delay(
    duration: Duration,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        // One manager for all timers, so cancelling stops every pending emission.
        private val timers = CancellableManager()

        override fun onNext(t: T, subscriber: Subscriber<in T>) {
            timers.add(timerFactory.single(duration) { if (!isCancelled) subscriber.onNext(t) })
        }

        override fun onComplete() {
            // Completion is also held back by duration instead of being sent at once.
            timers.add(timerFactory.single(duration) { super.onComplete() })
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            timers.cancel()
        }
    }
}

/** Every duration, emits the latest value if one came since the last emission. */
fun <T> Publisher<T>.sample(
    duration: Duration,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> = lift { subscriber ->
    object : ProcessorSubscription<T, T>(subscriber) {
        private val lock = Any()
        // Same Pair wrapping as debounce, so a null value is still sampled.
        private var latest: Pair<T, Unit>? = null
        private var timer: Timer? = null

        override fun onStart(subscriber: Subscriber<in T>) {
            // Ticks count from subscription, not from the first value. With 1 s, values at 0.2 s
            // and 0.7 s give the 0.7 s value at 1 s; a tick with nothing new emits nothing.
            timer = timerFactory.repeatable(duration) {
                val value = synchronized(lock) { latest.also { latest = null } }
                if (value != null && !isCancelled) subscriber.onNext(value.first)
            }
        }

        override fun onNext(t: T, subscriber: Subscriber<in T>) {
            synchronized(lock) { latest = Pair(t, Unit) }
        }

        override fun onError(t: Throwable) {
            // A value still waiting for a tick is dropped.
            timer?.cancel()
            super.onError(t)
        }

        override fun onComplete() {
            timer?.cancel()
            super.onComplete()
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            timer?.cancel()
        }
    }
}

/**
 * On error, hands the error to the publisher that block made from the error stream: its next value
 * subscribes upstream again, its error or completion ends the stream.
 */
fun <T> Publisher<T>.retryWhen(block: (Publisher<Throwable>) -> Publisher<*>): Publisher<T> = Publisher { subscriber ->
    val cancellableManager = CancellableManager()
    // Each attempt gets a fresh manager, and starting one cancels the previous attempt. Being
    // inside cancellableManager, the current attempt stops with it.
    val attempts = CancellableManagerProvider().also { cancellableManager.add(it) }
    val errors = PublishSubjectImpl<Throwable>()
    subscriber.onSubscribe(object : Subscription {
        // Demand is not tracked; values are pushed as they come.
        override fun request(n: Long) {}
        override fun cancel() = cancellableManager.cancel()
    })
    fun attempt() {
        // Upstream errors go to the subject, not downstream; block's publisher decides what
        // follows.
        subscribe(attempts.cancelPreviousAndCreate(), { subscriber.onNext(it) }, { errors.value = it }, {
            cancellableManager.cancel()
            subscriber.onComplete()
        })
    }
    // Subscribed before the first attempt: the subject only passes on errors set after a
    // subscriber joined, so an error from the first attempt would otherwise be lost.
    block(errors).subscribe(cancellableManager, { attempt() }, {
        cancellableManager.cancel()
        subscriber.onError(it)
    }, {
        cancellableManager.cancel()
        subscriber.onComplete()
    })
    // Skipped when block's publisher already ended during subscribe, which cancelled everything.
    if (!cancellableManager.isCancelled) attempt()
}
