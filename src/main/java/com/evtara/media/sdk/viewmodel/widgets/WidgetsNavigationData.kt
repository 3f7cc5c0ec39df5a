package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import kotlinx.serialization.Serializable

/**
 * What a widgets page shows: the widgets, the league and event they belong to, and the ad tags
 * and player or team the widgets are scoped to.
 */
@Serializable
data class WidgetsNavigationData(
    val widgets: List<Widget>,
    val sportType: String,
    val leagueDatacrunchId: String,
    val eventId: String,
    val sectionAdTag: String? = null,
    val pageAdTag: String? = null,
    val playerId: Int? = null,
    val competitorId: Int? = null,
)
