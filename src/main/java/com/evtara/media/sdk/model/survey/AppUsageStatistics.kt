package com.evtara.media.sdk.model.survey

import kotlinx.serialization.Serializable

/**
 * Counters default to zero and install date to null, so missing fields still decode.
 */
@Serializable
data class AppUsageStatistics(
    val firstInstallDateEpoch: Long? = null,
    val numberOfConsecutiveSuccessfulPlayback: Int = 0,
    val numberOfAppLaunches: Int = 0,
    val numberOfArticleRead: Int = 0,
    val numberOfGamePageView: Int = 0
)
