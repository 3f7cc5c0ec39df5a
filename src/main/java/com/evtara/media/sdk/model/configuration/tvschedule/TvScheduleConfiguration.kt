package com.evtara.media.sdk.model.configuration.tvschedule

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Configuration for TV Schedule feature
 *
 * @property liveCollectionUrl The url used to retrieve live content
 * @property channels List of tv schedule channels
 */
@OverrideSerializer
@Serializable
data class TvScheduleConfiguration(
    val liveCollectionUrl: String,
    @Required
    val channels: List<TvScheduleChannel> = emptyList(),
) : java.io.Serializable
