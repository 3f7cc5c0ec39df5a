package com.welredor.android.engine.model

import com.welredor.queryengine.PropertyObject

/**
 * A tracked event as the engine reads it: paths start at "name", "time", "session_id", "view_id"
 * or "properties".
 */
data class Event(
    override val name: String,
    override val time: Long,
    override val sessionId: String?,
    override val viewId: String?,
    val properties: Map<String, Any?>,
) : com.welredor.queryengine.Event<Any> {
    /**
     * Rebuilt on every access from the current fields.
     */
    private val fields: Map<String, Any?>
        get() = mapOf("name" to name, "time" to time, "session_id" to sessionId, "view_id" to viewId, "properties" to properties)

    /**
     * Each label steps into a map; a missing key or a non-map along the way gives null. E.g.
     * ["properties", "price"] reads properties["price"], and an empty path returns the whole
     * fields map.
     */
    override fun getProperty(path: List<String>): Any? =
        path.fold<String, Any?>(fields) { acc, label -> (acc as? Map<*, *>)?.get(label) }

    override fun getProperty_(path: List<String>): Any? = getProperty(path)
}

/** The ids of the queries whose segment is active. */
fun com.welredor.queryengine.queries.QueryStates.cohorts(): List<String> = segments().toList()
