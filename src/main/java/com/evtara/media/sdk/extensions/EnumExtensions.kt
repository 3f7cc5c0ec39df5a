package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import com.evtara.media.sdk.serialization.EnumWithMultipleKeys

/**
 * Converts a String to a value of the specified enumeration type [T], based on a custom key.
 * Returns [default] if the given [name] is `null` or no matching enum constant is found.
 *
 * @param name The string key to search for in the enum’s custom keys.
 * @param default The value returned when no enum constant matches.
 * @return The matching enum constant or [default] if not found.
 */
inline fun <reified T> safeValueOfCustomKey(name: String?, default: T? = null): T?
    where T : Enum<T>, T : EnumWithCustomKey<String> {
    // A null name always yields default, even if some constant's key is null.
    return name?.let { enumValues<T>().find { it.customKey == name } } ?: default
}

/**
 * Converts a String to a value of the specified enumeration type [T], based on a custom key.
 * If there is no match, the default value is returned
 */
inline fun <reified T> valueOfCustomKey(name: String?, defaultValue: T): T
    where T : Enum<T>, T : EnumWithCustomKey<String> {
    // Passing defaultValue to safeValueOfCustomKey is not needed because the elvis covers both
    // null and no match.
    return safeValueOfCustomKey<T>(name) ?: defaultValue
}

/**
 * Converts a value to a value of the specified enumeration type [T], based on a custom key.
 * Returns [default] if the given [name] is `null` or no matching enum constant is found.
 */
inline fun <reified T, E> safeValueOfCustomKey(name: E?, default: T? = null): T?
    where T : Enum<T>, T : EnumWithCustomKey<E> {
    // Keys are compared with equals, so E needs value equality for a match.
    return name?.let { enumValues<T>().find { it.customKey == name } } ?: default
}

/**
 * Converts a String to a value of the specified enumeration type [T] by matching the constant names of [T].
 * If no constant matches, for example when the string is "null", the default value is returned.
 * Note: This can provide undesired behavior if the json data provide a null value for an enum that is non optional in the
 * data classes. When unknown data might be retrieved use [valueOfCustomKey] rather than [valueOf].
 */
inline fun <reified T : Enum<T>> valueOf(name: String, default: T): T {
    // Matching is case-sensitive on the constant name, so "foo" does not match FOO.
    return enumValues<T>().find { it.name == name } ?: default
}

/**
 * Converts a value to a value of the specified enumeration type [T], based on a custom key.
 * If there is no match, the default value is returned
 */
inline fun <reified T, E> valueOfCustomKey(name: E?, defaultValue: T): T where T : Enum<T>, T : EnumWithCustomKey<E> {
    return safeValueOfCustomKey<T, E>(name) ?: defaultValue
}

/**
 * Finds the next enum value in the enum class's values
 */
inline fun <reified T : Enum<T>> T.next(): T {
    val values = enumValues<T>()
    // Wraps around, so the last constant returns the first.
    return values[(ordinal + 1) % values.size]
}

/**
 * Finds the enum constant of type [T] whose keys contain [name].
 * Returns [default] if the given [name] is `null` or no matching enum constant is found.
 */
inline fun <reified T> safeValueOfKeys(name: String?, default: T? = null): T?
    where T : Enum<T>, T : EnumWithMultipleKeys<String> {
    // When several constants share a key, the first in declaration order wins.
    return name?.let { enumValues<T>().find { it.keys.contains(name) } } ?: default
}

/**
 * Converts a String to a value of the specified enumeration type [T], based on a given [List] of strings in the custom key.
 * If there is no match, the default value is returned
 */
inline fun <reified T> valueOfCustomKeyInList(name: String, defaultValue: T): T
    where T : Enum<T>, T : EnumWithCustomKey<List<String>> {
    // Matches the first constant whose key list contains the name, in declaration order;
    // duplicates across constants resolve to the earlier one.
    return enumValues<T>().find { it.customKey.contains(name) } ?: defaultValue
}
