package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing statsGroupLeader or leaderMap keys decode to an empty string or map.
 */
@Serializable
data class LeadersStatsResponse(
    @SerialName("statsGroupLeader")
    val statsType: String = "",
    @SerialName("leaderMap")
    val stats: Map<String, List<LeadersPlayerResponse>> = emptyMap()
)
