package com.evtara.media.widgets.model

import kotlinx.serialization.Serializable

/**
 * Serializable data model; the two lists are required, so decoding fails if either key is absent,
 * though an empty list is accepted.
 */
@Serializable
data class NWConfiguration(
    val leagues: List<NWLeague>,
    val teams: List<NWTeam>,
) {
    @Serializable
    data class NWLeague(
        val datacrunchId: String,
        val dapi: String,
        val abbreviation: String,
        val sport: String,
        val rolloverTime: Int?,
        val isFavorite: Boolean,
        val isNextGen: Boolean = false,
    )

    /**
     * Teams link to leagues by matching leagueDataCrunchId against NWLeague.datacrunchId.
     */
    @Serializable
    data class NWTeam(
        val competitorId: Int,
        val datacrunchId: String,
        val dapi: String,
        val name: String,
        val leagueDataCrunchId: String,
        val logoUrl: String?,
        val logoUrlDark: String?,
        val isFavorite: Boolean,
    )
}
