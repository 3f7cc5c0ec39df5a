package com.evtara.media.sdk.viewmodel.eventdetails

import kotlinx.serialization.Serializable

/**
 * Serializable so it can be carried as navigation arguments; every field is nullable, so receivers
 * must handle missing values.
 */
@Serializable
data class TeamDetailsNavigationData(
    val competitorId: Int?,
    val leagueDatacrunchId: String?,
    val id: String?,
)
