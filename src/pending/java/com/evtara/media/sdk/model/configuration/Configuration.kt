package com.evtara.media.sdk.model.configuration

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Double-checked lookup: the value is computed and stored under the lock only when it is missing.
@Suppress("UNCHECKED_CAST")
private fun <K, V> makeOrComputeMapUsingLock(map: MutableMap<K, V>, lock: ReentrantLock, fn: (K) -> V, key: K): V {
    // The first read is unlocked, so the backing map may be read while another thread writes it.
    var result: V? = map[key]
    if (result != null) {
        return result
    }
    lock.withLock {
        result = map[key]
        // A null result is treated as absent, so functions returning null are recomputed on every
        // call.
        if (result == null) {
            result = fn(key)
            map[key] = result as V
        }
    }
    return result as V
}

/**
 * Results are kept forever; the cache grows with each distinct argument.
 */
fun <X, R> makeCachedFunction(fn: (X) -> R): (X) -> R {
    val map = mutableMapOf<X, R>()
    val lock = ReentrantLock()
    return { k -> makeOrComputeMapUsingLock(map, lock, fn, k) }
}
