package com.evtara.media.sdk.usecase.appsurvey

import kotlinx.serialization.Serializable

/**
 * The survey prompt to show: which survey, where it lives, and the prompt's texts.
 */
@Serializable
data class AppSurveyViewData(
    val surveyId: String,
    val url: String,
    val description: String = "",
    val subDescription: String = "",
    val startButtonText: String = "",
    val snoozeButtonText: String = "",
    val dismissButtonText: String = "",
) : java.io.Serializable
