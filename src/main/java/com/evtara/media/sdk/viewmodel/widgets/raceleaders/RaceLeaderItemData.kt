package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Row data for one race leader; equality of the whole object decides whether an item view model's
 * content changed.
 */
data class RaceLeaderItemData(
    val id: String,
    val carNumber: String?,
    val position: String?,
    val driver: String?,
    val teamUrl: String?,
    val teamColor: Color,
    val leadingLaps: String?,
    val totalLeadingLaps: String?
)
