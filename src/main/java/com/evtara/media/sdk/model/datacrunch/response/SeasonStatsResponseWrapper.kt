package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable

/**
 * One SealedSeasonStatsResponse shape, where each map key holds its own list of leader stats.
 */
@Serializable
data class SeasonStatsResponseWrapper(
    val response: Map<String, List<LeadersStatsResponse>>
) : SealedSeasonStatsResponse
