package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.model.configuration.navigation.page.DraftTrackerPage
import kotlinx.serialization.Serializable

/**
 * Serializable, so the navigation data can travel as encoded data; leagueDatacrunchId may be null.
 */
@Serializable
data class DraftTrackerNavigationData(val page: DraftTrackerPage, val leagueDatacrunchId: String?)
