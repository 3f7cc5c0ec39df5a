package com.welredor.android

interface EventTracker {
    fun track(eventName: String)

    /**
     * Pass null for an event without properties.
     */
    fun track(eventName: String, properties: EventProperties?)
}
