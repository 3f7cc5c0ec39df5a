package com.evtara.media.sdk.viewmodel.teamdetails

import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as navigation arguments; competitorId and leagueDatacrunchId
 * may be absent.
 */
@Serializable
data class TeamSectionsNavigationData(
        val url: String,
        val competitorId: Int?,
        val leagueDatacrunchId: String?
)
