package com.evtara.media.sdk.model.datacrunch.stats

import kotlinx.serialization.Serializable

/**
 * A payload without "stats" decodes to an empty list instead of failing.
 */
@Serializable
data class NextGenStatisticsResponse(
    val stats: List<StatisticsResponse> = emptyList(),
)
