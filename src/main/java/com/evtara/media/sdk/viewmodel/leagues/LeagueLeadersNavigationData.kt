package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.model.configuration.KeyedLabel
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.configuration.sports.Sport
import kotlinx.serialization.Serializable

/**
 * Marked serializable so the whole value can be passed as navigation arguments; every field,
 * including the sport and stats groups, must stay serializable.
 */
@Serializable
data class LeagueLeadersNavigationData(
    val url: String,
    val sportType: Sport,
    val leagueDatacrunchId: String,
    val sections: List<LeadersPage.StatsGroup>,
    val seasonTypes: List<KeyedLabel>,
)
