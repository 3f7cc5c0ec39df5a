package com.evtara.media.sdk.model.entity

/** An entity whose ids can fill the placeholders of a page URL template. */
interface ResolvableEntity

/** The event a template URL is resolved for. */
interface EventInfo {
    /**
     * May be null, so callers must handle an event without an id.
     */
    val eventId: String?
}
