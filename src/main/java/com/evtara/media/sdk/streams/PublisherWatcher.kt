package com.evtara.media.sdk.streams

import com.evtara.media.sdk.extensions.set
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Keeps one timestamp publisher per key.
 * [notifyValueChanged] emits the current time to the subscribers of that key.
 */
@Single
class PublisherWatcher {
    /**
     * The map is replaced as a whole on each change, never mutated in place, so readers always see
     * a complete map.
     */
    private val publishersByKey = AtomicReference<Map<Any, MutablePublisher<Long>>>(emptyMap())

    /**
     * The new subject starts with the creation time, so a fresh subscriber gets a value right
     * away.
     */
    private fun createPublisher(key: Any): MutablePublisher<Long> =
        Publishers.behaviorSubject(Clock.System.now().toEpochMilliseconds()).also {
            // Read-copy-set is not atomic: two concurrent writers can drop each other's entries.
            val newMap = publishersByKey.value.toMutableMap()
            newMap[key] = it
            publishersByKey.set(newMap)
        }

    private fun getOrCreatePublisher(key: Any) =
        publishersByKey.value[key]
            ?: createPublisher(key)

    /**
     * Existing subscribers keep the removed subject; a later getPublisher for the key builds a new
     * one they will not see.
     */
    fun clearPublisher(key: Any) {
        val newMap = publishersByKey.value.toMutableMap()
        newMap.remove(key)
        publishersByKey.set(newMap)
    }

    fun getPublisher(key: Any): Publisher<Long> = getOrCreatePublisher(key)

    fun notifyValueChanged(key: Any) {
        // Creates the key's subject if absent, which already emits the current time, then emits
        // again.
        getOrCreatePublisher(key).value = Clock.System.now().toEpochMilliseconds()
    }
}
