package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.survey.CombinedAppSurveys
import com.evtara.media.sdk.model.survey.CombinedInAppRating
import kotlinx.coroutines.flow.Flow

/**
 * The plain properties give current snapshots, and inAppRatingFlow emits every change.
 */
interface SurveyUserPreferencesRepository {
    val appSurveys: CombinedAppSurveys
    val inAppRatingFlow: Flow<CombinedInAppRating>
    val inAppRating: CombinedInAppRating

    /**
     * The completed flag tells whether the survey was completed or dismissed.
     */
    fun setAppSurveyHasBeenCompletedOrDismissed(surveyId: String, completed: Boolean)
    fun setAppSurveyLastPromptDate(surveyId: String)

    fun setInAppRatingLastPromptDate()
    /**
     * These counters feed in-app rating prompts, and only successful playback can be reset.
     */
    fun increaseAppLaunch()
    fun increaseNumberOfArticleRead()
    fun increaseNumberOfGamePageOpened()
    fun increaseNumberOfSuccessfulPlayBack()
    fun resetNumberOfSuccessfulPlayBack()
}
