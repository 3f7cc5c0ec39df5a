package com.evtara.media.sdk.model.survey

import kotlinx.serialization.Serializable

/**
 * Contains all possible app survey configurations combined with statistics about the app usage.
 */
@Serializable
data class CombinedAppSurveys(
    val appSurveys: Map<String, AppSurvey>,
    val appUsageStats: AppUsageStatistics = AppUsageStatistics()
)
