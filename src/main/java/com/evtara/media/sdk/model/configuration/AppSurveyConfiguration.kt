package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * A survey the app may prompt for once the usage preconditions are met.
 */
@Serializable
data class AppSurveyConfiguration(
    val surveyId: String,
    val url: String,
    val enabled: Boolean = false,
    val preconditions: Preconditions = Preconditions(),
    val surveyContent: SurveyContent = SurveyContent(),
) : java.io.Serializable {

    /**
     * App launches are always required; any one of the other thresholds completes the condition.
     */
    @Serializable
    data class Preconditions(
        val numberOfAppLaunches: Int = 0,
        val numberOfPlayback: Int = 0,
        val numberOfArticlesRead: Int = 0,
        val numberOfGamePageViews: Int = 0,
        val daysAfterRetry: Int = 0,
    ) : java.io.Serializable

    /**
     * Every text defaults to an empty string, so a payload may omit any of them. It implements
     * java.io.Serializable because the outer class keeps it as a field, and Java serialization
     * throws on any field that does not.
     */
    @Serializable
    data class SurveyContent(
        val description: String = "",
        val subDescription: String = "",
        val startButtonText: String = "",
        val snoozeButtonText: String = "",
        val dismissButtonText: String = "",
    ) : java.io.Serializable
}
