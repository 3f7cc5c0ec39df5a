package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.streams.AbstractProcessor
import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.SynchronousSerialQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.StreamsProcessorException
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Each item of the upstream list is mapped once to an inner publisher; later lists reuse the
 * publishers of items already present and only build them for new ones.
 */
class SwitchMapNewItemsProcessor<T, R>(parentPublisher: Publisher<List<T>>, private val block: (T) -> Publisher<R>) : AbstractProcessor<List<T>, List<R>>(parentPublisher) {

    override fun createSubscription(subscriber: Subscriber<in List<R>>): ProcessorSubscription<List<T>, List<R>> {
        return SwitchMapNewItemsProcessorSubscription(subscriber, block)
    }

    /**
     * Per-item state, kept in atomics because inner publishers update it through the serial queue
     * while other code may read it.
     */
    internal class PublisherResult<T> {
        private val latestValueHolder = atomic<T?>(null)
        private val cancellableManagerHolder = atomic<CancellableManager?>(null)
        private val completedHolder = atomic(false)

        var latestValue by latestValueHolder
        var cancellableManager by cancellableManagerHolder
        var completed by completedHolder
    }

    internal class SwitchMapNewItemsProcessorSubscription<T, R>(subscriber: Subscriber<in List<R>>, private val block: (T) -> Publisher<R>) : ProcessorSubscription<List<T>, List<R>>(subscriber) {
        private val downstream = subscriber
        /**
         * All list processing, inner emissions and completion checks run on this one queue, so
         * item state changes in a single order.
         */
        private val serialQueue = SynchronousSerialQueue()
        private val cancellableManagerProvider = CancellableManagerProvider()

        private var cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()
        private var originalListOrder by atomic(emptyList<T>())
        private val publisherResults = AtomicMapReference<T, PublisherResult<R>>()
        private var isCompleted by atomic(false)

        override fun onNext(t: List<T>, subscriber: Subscriber<in List<R>>) {
            serialQueue.dispatch {
                processNewItems(t, subscriber)
            }
        }

        private fun createPublishers(newItems: List<T>, previousItems: Map<T, PublisherResult<R>>): Map<T, Publisher<R>> {
            return newItems.filterNot {
                previousItems.containsKey(it)
            }.associateWith {
                block(it)
            }
        }

        private fun scheduleCompletionCheck() {
            serialQueue.dispatch {
                checkCompletion()
            }
        }

        private fun checkCompletion() {
            // Completion is sent only after upstream has completed and every inner publisher still
            // tracked has completed; an item removed earlier no longer blocks it.
            if (isCompleted && publisherResults.value.values.all { it.completed }) {
                downstream.onComplete()
            }
        }

        private fun collectLatestValues(): List<R> {
            val values = mutableListOf<R>()

            // Output follows the latest upstream order, and items without a value yet are skipped,
            // so the result can be shorter than the list.
            originalListOrder.forEach { t ->
                publisherResults.value[t]?.latestValue?.let { values.add(it) }
            }

            return values
        }

        private fun cancelSubscriptions() {
            cancellableManagerProvider.cancel()
            publisherResults.clear()
        }

        private fun handleUpstreamComplete() {
            isCompleted = true
            scheduleCompletionCheck()
        }

        private fun processNewItems(list: List<T>, subscriber: Subscriber<in List<R>>) {
            originalListOrder = list
            // An empty map means either the first list or that every previous item was dropped, so
            // all items get new publishers.
            if (publisherResults.value.isNotEmpty()) {
                val newPublishers = try {
                    createPublishers(list, publisherResults.value)
                } catch (e: StreamsProcessorException) {
                    onError(e)
                    return
                }
                // Stale items are removed after the new publishers are built, so a throwing block
                // leaves the previous state untouched.
                removeStaleItems(list, publisherResults.value)

                // When nothing new was added the list may still have shrunk or been reordered, so
                // the current values are sent right away.
                if (newPublishers.isEmpty()) {
                    subscriber.onNext(collectLatestValues())
                } else {
                    subscribeToPublishers(newPublishers)
                }
            } else {
                val newPublishers = try {
                    list.associateWith {
                        block(it)
                    }
                } catch (e: StreamsProcessorException) {
                    onError(e)
                    return
                }
                subscribeToPublishers(newPublishers)
            }
        }

        private fun removeStaleItems(newItems: List<T>, previousItems: Map<T, PublisherResult<R>>) {
            val staleItems = previousItems.filterKeys { newItems.contains(it).not() }
            staleItems.keys.forEach { key ->
                publisherResults.value[key]?.cancellableManager?.cancel()
                publisherResults.remove(key)
            }
        }

        private fun subscribeToPublishers(newItems: Map<T, Publisher<R>>) {
            // All new entries are added before any subscription starts, so a synchronous first
            // value is checked against the full item count.
            newItems.keys.forEach { key ->
                publisherResults.add(key, PublisherResult())
            }

            newItems.forEach { (key, publisher) ->
                val cancellable = CancellableManager()
                cancellableManager.add(cancellable)
                publisherResults.value[key]?.cancellableManager = cancellable
                // Inner values are moved onto the serial queue so they never interleave with list
                // processing.
                publisher.observeOn(serialQueue)
                    .subscribe(
                        cancellableManager = cancellable,
                        onNext = {
                            publisherResults.value[key]?.latestValue = it
                            val latestValues = collectLatestValues()
                            // Emit only once every item has produced a value
                            if (publisherResults.value.size == latestValues.size) {
                                // Until every item has a value, nothing is sent; with an empty
                                // upstream list this is never reached.
                                downstream.onNext(latestValues)
                            }
                        },
                        onError = {
                            onError(it)
                        },
                        onComplete = {
                            publisherResults.value[key]?.completed = true
                            scheduleCompletionCheck()
                        }
                    )
            }
        }

        override fun onCancel(s: Subscription) {
            super.onCancel(s)

            serialQueue.dispatch {
                cancelSubscriptions()
            }
        }

        override fun onComplete() {
            serialQueue.dispatch {
                handleUpstreamComplete()
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)

            // Replacing the manager cancels every inner subscription made so far.
            cancellableManagerProvider.cancelPreviousAndCreate()
            cancelActiveSubscription()
        }
    }
}
