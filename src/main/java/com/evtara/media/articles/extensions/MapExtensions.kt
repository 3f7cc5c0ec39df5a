package com.evtara.media.articles.extensions

/**
 * Keys follow enum declaration order, and block runs once per constant.
 */
internal inline fun <reified K: Enum<K>, V> enumMapBuilder(block: (K) -> V): Map<K, V> =
    mapOf(*enumValues<K>().map { it to block(it) }.toTypedArray())
