package com.welredor.queryengine

/**
 * Reads the values of one property representation P; null means the value isn't of that kind.
 */
interface PropertyType<P> {
    fun asString(p: P): String?
    fun asNumber(p: P): Double?
    fun asTime(p: P): Long?
    fun asBoolean(p: P): Boolean?
    fun arrayIndex(p: P, index: Int): P?
    fun arrayLength(p: P): Int?
    fun getProperty(p: P, path: List<String>): P?
    fun asPropertyObject(p: P): PropertyObject<P>?
}
