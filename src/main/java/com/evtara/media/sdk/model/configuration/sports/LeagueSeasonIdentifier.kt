package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable

/**
 * This class represents the identifier for a specific sport league season.
 *
 * @param leagueDatacrunchId Datacrunch ID for the league
 * @param eventId Optional, event ID for that league if available
 */
data class LeagueSeasonIdentifier(
    val leagueDatacrunchId: String,
    val eventId: String? = null
) : SportIdentifier, Serializable {

    /**
     * The key leaves out eventId, so seasons of one league share an identifier whatever their
     * event. The "LeagueSeasonIdentifier:" prefix keeps it distinct from a LeagueIdentifier with
     * the same ID.
     */
    private val key = "LeagueSeasonIdentifier:$leagueDatacrunchId"

    override val identifier: String
        get() = key
}
