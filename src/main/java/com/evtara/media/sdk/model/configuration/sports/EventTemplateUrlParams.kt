package com.evtara.media.sdk.model.configuration.sports

data class EventTemplateUrlParams(
    val eventId: String
) {
    companion object {
        fun from(
            eventId: String?
        ): EventTemplateUrlParams? {
            // Returns null rather than building params from a missing event id.
            return if (eventId != null) EventTemplateUrlParams(eventId) else null
        }
    }
}
