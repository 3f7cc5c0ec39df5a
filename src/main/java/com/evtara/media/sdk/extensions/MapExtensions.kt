package com.evtara.media.sdk.extensions

inline fun <reified K : Enum<K>, V> enumMapBuilder(block: K.() -> V) =
    enumValues<K>().associateWith { key -> key.block() }

fun <K, V, R> Map<out K, V>.filterKeysNotNull(block: (K) -> R?): Map<R, V> =
    filterKeys { block(it) != null }.mapKeys { block(it.key)!! }

fun <K, V> Map<K, V?>.filterValuesNotNull() = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

@Suppress("UNCHECKED_CAST")
fun <T, K> mapOfNotNull(vararg elements: Pair<K, T?>?) = elements.filterNotNull().toMap() as Map<K, T>

@JvmName("filterValuesNotNullOf")
fun <K, V> filterValuesNotNull(map: Map<K, V?>) = map.filterValuesNotNull()
