package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable

data class EventIdentifier(
    val eventId: String,
    val leagueDatacrunchId: String? = null,
    val leagueAbbr: String? = null,
    val fallbackUrl: String? = null,
    val homeCompetitorId: Int? = null,
    val awayCompetitorId: Int? = null
) : SportIdentifier, Serializable {
    /**
     * Prefixed with the class name, so equal event ids compare by eventId alone; other fields
     * never affect this value.
     */
    override val identifier: String
        get() = "EventIdentifier:${eventId}"
}
