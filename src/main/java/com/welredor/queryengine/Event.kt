package com.welredor.queryengine

/**
 * A tracked event as the query engine sees it: its name routes it to queries, its properties are
 * read by path.
 */
interface Event<out P> : PropertyObject<P> {
    val name: String
    val time: Long
    /**
     * sessionId and viewId are null when the event has none.
     */
    val sessionId: String?
    val viewId: String?
}
