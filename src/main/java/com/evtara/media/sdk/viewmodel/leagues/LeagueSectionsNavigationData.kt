package com.evtara.media.sdk.viewmodel.leagues

import kotlinx.serialization.Serializable

/**
 * Serializable so it can travel as navigation data; leagueId may be absent.
 */
@Serializable
data class LeagueSectionsNavigationData(
    val url: String,
    val leagueId: String?,
)
