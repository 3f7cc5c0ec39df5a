package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable

/**
 * The response field has no default, so a payload without it fails to decode.
 */
@Serializable

data class LeagueLeadersStatsResponseWrapper(
    val response: Map<String, Map<String, List<LeadersStatsResponse>>>
) : SealedLeagueLeadersResponse
