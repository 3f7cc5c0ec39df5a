package com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl

import kotlinx.serialization.Serializable

/**
 * Marked for both kotlinx serialization and java.io.Serializable, so either mechanism can carry
 * it.
 */
@Serializable
data class HighlightsNavigationData(
    val url: String,
    val leagueDatacrunchId: String,
    val eventId: String
) : java.io.Serializable
