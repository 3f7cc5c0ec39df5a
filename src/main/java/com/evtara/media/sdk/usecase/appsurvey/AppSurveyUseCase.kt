package com.evtara.media.sdk.usecase.appsurvey

/**
 * Decides which app survey to prompt and records the user's response to it.
 */
interface AppSurveyUseCase {
    fun getDisplayableAppSurveyViewData(): AppSurveyViewData?
    fun trackAppSurveyDismissed(surveyId: String)
    fun trackAppSurveyStarted(surveyId: String)
    fun setPromptShowDate(surveyId: String)
}
