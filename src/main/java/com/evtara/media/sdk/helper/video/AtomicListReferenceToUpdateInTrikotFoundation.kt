package com.evtara.media.sdk.helper.video

import com.dralanor.trikot.foundation.concurrent.AtomicReference

/**
 * Each change replaces the whole list rather than mutating it, so a list read from value is never
 * changed later.
 */
class AtomicListReferenceToUpdateInTrikotFoundation<T> {
    private val reference = AtomicReference<List<T>>(ArrayList())
    val value: List<T> get() = reference.value

    fun add(value: T) = addAll(listOf(value))
    fun addAll(value: List<T>) =
        updateValue { currentValue ->
            currentValue + value
        }

    fun remove(value: T) = removeAll(listOf(value))
    /**
     * Subtracting a list removes every occurrence of each listed element, not just the first one.
     */
    fun removeAll(value: List<T>) =
        updateValue { currentValue ->
            currentValue - value
        }

    /**
     * This returns null on an empty list. The check is made before the update, so another thread
     * may change the list in between.
     */
    fun extractFirst(): T? {
        if (value.isEmpty()) {
            return null
        }
        var first: T? = null
        updateValue { currentValue ->
            first = currentValue.firstOrNull()
            if (currentValue.size > 1) {
                currentValue.subList(1, currentValue.size)
            } else {
                emptyList()
            }
        }
        return first
    }

    /**
     * If another thread swapped the list after it was read, the block is rerun against the fresh
     * list until the swap succeeds.
     */
    private fun updateValue(block: (List<T>) -> List<T>): List<T> {
        val currentInstance = value
        val newInstance = block(currentInstance)

        return if (reference.compareAndSet(currentInstance, newInstance)) {
            newInstance
        } else {
            updateValue(block)
        }
    }
}
