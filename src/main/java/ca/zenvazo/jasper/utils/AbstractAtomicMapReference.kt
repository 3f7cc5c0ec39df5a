package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.concurrent.AtomicReference

abstract class AbstractAtomicMapReference<T, R> {
    private val reference = AtomicReference<Map<T, R>>(emptyMap())

    val value
        get() = reference.value

    /**
     * Optimistic update: block may run several times under contention, so it must be pure and free
     * of side effects.
     */
    protected fun mutateWhenReady(block: (Map<T, R>) -> Map<T, R>): Map<T, R> {
        val current = value
        val newValue = block(current)
        return if (reference.compareAndSet(current, newValue)) {
            newValue
        } else {
            // Another writer won the race, so the block is rerun against the fresh map; heavy
            // contention deepens the recursion.
            mutateWhenReady(block)
        }
    }
}
