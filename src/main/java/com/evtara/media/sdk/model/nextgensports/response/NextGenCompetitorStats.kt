package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * A missing "stats" field decodes to an empty map; competitor is required.
 */
@Serializable
data class NextGenCompetitorStats(
    val competitor: Competitor,
    val stats: Map<String, NextGenStatValue> = emptyMap(),
)
