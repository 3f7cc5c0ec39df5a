package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.model.configuration.sports.Sport
import kotlinx.serialization.Serializable

/**
 * Only sportType and leagueDatacrunchId are required; the other fields default to null.
 */
@Serializable
data class LeagueSeasonDetailsNavigationData(
    val sportType: Sport,
    val leagueDatacrunchId: String,
    val initialEventId: String? = null,
    val scoreboardQuery: String? = null,
)
