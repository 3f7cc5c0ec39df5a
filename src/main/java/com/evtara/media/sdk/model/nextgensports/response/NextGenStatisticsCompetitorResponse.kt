package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.Serializable

/**
 * Map values may be JSON null; decoding fails if "stats" is missing.
 */
@Serializable
data class NextGenStatisticsCompetitorResponse(
    val stats: List<Map<String, String?>>
)
