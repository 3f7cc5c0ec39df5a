package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as navigation arguments; leagueDatacrunchId may be null.
 */
@Serializable
public data class FreeAgencyTrackerNavigationData(
    public val page: FreeAgencyTrackerPage,
    public val leagueDatacrunchId: String?,
)
