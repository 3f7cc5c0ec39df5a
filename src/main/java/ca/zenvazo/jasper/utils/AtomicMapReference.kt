package ca.zenvazo.jasper.utils

class AtomicMapReference<T, R> : AbstractAtomicMapReference<T, R>() {
    fun add(key: T, value: R) = addAll(mapOf(key to value))

    /**
     * Entries in value overwrite existing keys; the updated map is returned.
     */
    fun addAll(value: Map<T, R>) = mutateWhenReady { old -> old + value }

    fun clear() = mutateWhenReady { emptyMap() }

    fun remove(key: T) = mutateWhenReady { old -> old - key }

    /**
     * Only keys count here, so entries are removed whatever values they hold.
     */
    fun removeAll(value: Map<T, R>) = mutateWhenReady { old -> old - value.keys }
}
