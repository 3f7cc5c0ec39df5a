package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.nextgensports.EventStatus
import kotlinx.serialization.Serializable

@Serializable
data class NextGenTournamentStatus(
    val eventId: String,
    private val status: String,
) {
    /**
     * Picks the first entry whose keys contain status; unmatched status yields UNKNOWN.
     */
    fun eventStatus(): EventStatus = EventStatus.entries.firstOrNull { it.keys.contains(status) } ?: EventStatus.UNKNOWN
}
