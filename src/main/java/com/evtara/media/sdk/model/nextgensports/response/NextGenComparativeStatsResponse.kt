package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.Serializable

/**
 * stats has no default, so a response without it fails to decode rather than giving null.
 */
@Serializable
data class NextGenComparativeStatsResponse(
    val stats: NextGenComparativeStats
)
