package com.evtara.media.sdk.model.survey

import kotlinx.serialization.Serializable

/**
 * Contains the in-app rating state combined with statistics about the app usage.
 */
@Serializable
data class CombinedInAppRating(
    val inAppRating: InAppRating,
    val appUsageStats: AppUsageStatistics = AppUsageStatistics()
)
