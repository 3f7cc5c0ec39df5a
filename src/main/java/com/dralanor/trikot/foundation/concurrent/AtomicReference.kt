package com.dralanor.trikot.foundation.concurrent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value swapped atomically; compareAndSet compares by identity. Also usable as a property delegate.
 */
class AtomicReference<T>(value: T) : ReadWriteProperty<Any?, T> {
    private val reference = java.util.concurrent.atomic.AtomicReference(value)

    val value: T get() = reference.get()

    /**
     * Compares by identity, so an equal but distinct object does not match.
     */
    fun compareAndSet(expected: T, new: T): Boolean = reference.compareAndSet(expected, new)

    fun setOrThrow(expected: T, new: T) {
        // The value shown as found is read after the failed swap and may have changed again.
        if (!compareAndSet(expected, new)) throw IllegalStateException("Value changed since it was read: expected $expected, found $value")
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get()

    /**
     * Sets without comparing, unlike compareAndSet.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = reference.set(value)
}

fun <T> atomic(value: T): AtomicReference<T> = AtomicReference(value)
