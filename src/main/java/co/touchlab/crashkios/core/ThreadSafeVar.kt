package co.touchlab.crashkios.core

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value read and replaced atomically from any thread; usable as a property delegate. */
class ThreadSafeVar<T>(value: T) : ReadWriteProperty<Any?, T> {
    private val reference = AtomicReference(value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = reference.set(value)
}
