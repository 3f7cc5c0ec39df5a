package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.model.configuration.sports.Sport
import kotlinx.serialization.Serializable

/**
 * Implements both kotlinx serialization and java.io.Serializable, so it can be encoded or passed
 * as a platform Serializable.
 */
@Serializable
data class TimelineNavigationData(
    val url: String,
    val leagueDatacrunchId: String,
    val sportType: Sport,
    val eventId: String,
    val deviceWidth: Int
) : java.io.Serializable
