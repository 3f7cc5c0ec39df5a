package com.dralanor.trikot.streams.reactive.processors

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Subscribes to every publisher and, on each value of any of them, emits the latest value of each, in order.
 * With [waitForAll], nothing is emitted until every publisher has a value; otherwise a publisher without a
 * value yet gives null. Completes when all have completed; the first error ends it. An empty list emits an
 * empty list, then completes. A value is emitted only while the subscriber has asked for more; until then the
 * latest values wait, and are emitted once it asks.
 */
internal class CombineProcessor(private val publishers: List<Publisher<*>>, private val waitForAll: Boolean) : Publisher<List<Any?>> {
    override fun subscribe(s: Subscriber<in List<Any?>>) {
        CombineSubscription(s).start()
    }

    /**
     * Marks a publisher that has no value yet, as distinct from one that emitted null.
     */
    private object NoValue

    private inner class CombineSubscription(private val downstream: Subscriber<in List<Any?>>) : Subscription {
        private val lock = Any()
        private val values = MutableList<Any?>(publishers.size) { NoValue }
        private val upstreams = arrayOfNulls<Subscription>(publishers.size)
        private var remaining = publishers.size
        private var done = false
        private var requested = 0L
        /**
         * An empty list starts with one emission pending: the first request gets an empty list,
         * and completion follows.
         */
        private var waiting = publishers.isEmpty()

        fun start() {
            // Downstream gets the subscription first, so a cancel from onSubscribe stops the
            // remaining upstreams from being subscribed.
            downstream.onSubscribe(this)
            publishers.forEachIndexed { index, publisher ->
                if (!done) publisher.subscribe(Link(index))
            }
        }

        override fun request(n: Long) {
            synchronized(lock) {
                if (done) return
                requested = if (requested > Long.MAX_VALUE - n) Long.MAX_VALUE else requested + n
                drain()
            }
        }

        /** Under the lock: emits the waiting values if more was asked for, then completes once all have and none wait. */
        private fun drain() {
            // At most one emission is pending, and values that change before a request are merged
            // into it.
            if (waiting && requested > 0) {
                waiting = false
                if (requested != Long.MAX_VALUE) requested--
                downstream.onNext(values.map { if (it === NoValue) null else it })
            }
            // Completion waits until the pending emission has been requested and sent.
            if (!waiting && remaining == 0 && !done) {
                done = true
                downstream.onComplete()
            }
        }

        override fun cancel() {
            val toCancel = synchronized(lock) {
                done = true
                upstreams.toList()
            }
            // Upstreams are cancelled outside the lock, so no upstream code runs while the lock is
            // held.
            toCancel.forEach { it?.cancel() }
        }

        private inner class Link(private val index: Int) : Subscriber<Any?> {
            override fun onSubscribe(s: Subscription) {
                val cancelled = synchronized(lock) {
                    upstreams[index] = s
                    done
                }
                // Upstreams are asked for everything, and downstream demand is kept here through
                // waiting and requested.
                if (cancelled) s.cancel() else s.request(Long.MAX_VALUE)
            }

            override fun onNext(t: Any?) {
                synchronized(lock) {
                    if (done) return
                    values[index] = t
                    if (waitForAll && values.any { it === NoValue }) return
                    waiting = true
                    drain()
                }
            }

            override fun onError(t: Throwable) {
                synchronized(lock) {
                    if (done) return
                    done = true
                }
                cancel()
                downstream.onError(t)
            }

            override fun onComplete() {
                synchronized(lock) {
                    if (done) return
                    // With waitForAll, if a publisher completes without a value, nothing is ever
                    // emitted before completion.
                    remaining--
                    drain()
                }
            }
        }
    }
}
