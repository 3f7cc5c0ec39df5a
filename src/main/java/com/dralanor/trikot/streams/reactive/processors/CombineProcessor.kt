package com.dralanor.trikot.streams.reactive.processors

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Subscribes to every publisher and, on each value of any of them, emits the latest value of each, in order.
 * With [waitForAll], nothing is emitted until every publisher has a value; otherwise a publisher without a
 * value yet gives null. Completes when all have completed; the first error ends it. An empty list emits an
 * empty list, then completes.
 */
internal class CombineProcessor(private val publishers: List<Publisher<*>>, private val waitForAll: Boolean) : Publisher<List<Any?>> {
    override fun subscribe(s: Subscriber<in List<Any?>>) {
        CombineSubscription(s).start()
    }

    private object NoValue

    private inner class CombineSubscription(private val downstream: Subscriber<in List<Any?>>) : Subscription {
        private val lock = Any()
        private val values = MutableList<Any?>(publishers.size) { NoValue }
        private val upstreams = arrayOfNulls<Subscription>(publishers.size)
        private var remaining = publishers.size
        private var done = false

        fun start() {
            downstream.onSubscribe(this)
            if (publishers.isEmpty()) {
                downstream.onNext(emptyList())
                downstream.onComplete()
            }
            publishers.forEachIndexed { index, publisher ->
                if (!done) publisher.subscribe(Link(index))
            }
        }

        override fun request(n: Long) {}

        override fun cancel() {
            val toCancel = synchronized(lock) {
                done = true
                upstreams.toList()
            }
            toCancel.forEach { it?.cancel() }
        }

        private inner class Link(private val index: Int) : Subscriber<Any?> {
            override fun onSubscribe(s: Subscription) {
                val cancelled = synchronized(lock) {
                    upstreams[index] = s
                    done
                }
                if (cancelled) s.cancel() else s.request(Long.MAX_VALUE)
            }

            override fun onNext(t: Any?) {
                synchronized(lock) {
                    if (done) return
                    values[index] = t
                    if (waitForAll && values.any { it === NoValue }) return
                    downstream.onNext(values.map { if (it === NoValue) null else it })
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
                    if (done || --remaining > 0) return
                    done = true
                }
                downstream.onComplete()
            }
        }
    }
}
