package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.Serializable

/**
 * Serializable, so field names must match the incoming payload keys; renaming breaks decoding.
 */
@Serializable
data class PlayerListResponse(
    val id: String,
    val playerList: List<StatisticsResponse>
)
