package com.dralanor.trikot.foundation.ref

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/** A property delegate holding its value weakly; reads give null once the value is collected. */
class WeakProperty<T>(value: T?) {
    /**
     * Volatile, so a value set on one thread is seen by readers on others.
     */
    @Volatile
    private var reference = WeakReference(value)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

/**
 * Starts empty when no value is given.
 */
fun <T> weakAtomicReference(value: T? = null): WeakProperty<T> = WeakProperty(value)
