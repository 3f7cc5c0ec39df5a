package com.welredor.queryengine

/**
 * An object whose values are read by path; getProperty_ is the same lookup for callers that need
 * the raw value.
 */
interface PropertyObject<out P> {
    /**
     * Null when the path leads to no value.
     */
    fun getProperty(path: List<String>): P?

    fun getProperty_(path: List<String>): P?
}
