package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.Serializable

/**
 * Both sides are required: with no defaults, decoding fails if top or bottom is absent.
 */
@Serializable
data class NextGenComparativeStats(
    val top: NextGenCompetitorStats,
    val bottom: NextGenCompetitorStats
)
