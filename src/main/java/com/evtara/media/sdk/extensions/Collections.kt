package com.evtara.media.sdk.extensions

/**
 * Keys from both maps are included, and a side that lacks a key passes null. A key found in both
 * is reduced once.
 */
fun <K, V1, V2, R> Map<K, V1>.mergeReduce(other: Map<K, V2>, reduce: (K, V1?, V2?) -> R): Map<K, R> {
    return (this.keys + other.keys).associateWith { reduce(it, this[it], other[it]) }
}
