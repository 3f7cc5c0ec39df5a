package com.evtara.media.sdk.model.configuration

/**
 * Looks a key up in each map in the order given; the first non-null value wins, and null means no
 * map had one.
 */
class MultiMap<K, V>(vararg maps: Map<K, V>) {
    private val maps = maps
    operator fun get(key: K): V? {
        for (map in maps) {
            val value = map[key]
            if (value != null) {
                return value
            }
        }
        return null
    }
}
