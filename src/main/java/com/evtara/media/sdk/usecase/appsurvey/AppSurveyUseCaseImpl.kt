package com.evtara.media.sdk.usecase.appsurvey

import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import korlibs.time.milliseconds
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import kotlin.math.roundToInt
import kotlin.time.DurationUnit

@Single
internal class AppSurveyUseCaseImpl(
    private val appSurveyUserPreferencesRepository: SurveyUserPreferencesRepository,
    private val configurationUseCase: ConfigurationUseCase,
) : AppSurveyUseCase {
    override fun getDisplayableAppSurveyViewData(): AppSurveyViewData? {
        val appSurveyConfiguration = configurationUseCase.currentConfiguration?.appSurveys
            ?.let { appSurveyConfigurations ->
                val appSurveys = appSurveyUserPreferencesRepository.appSurveys
                // Configuration order is priority: the first eligible survey wins, later ones are
                // never checked.
                appSurveyConfigurations.firstOrNull { appSurveyConfiguration ->
                    val appSurvey = appSurveys.appSurveys[appSurveyConfiguration.surveyId]
                    // A disabled survey, or one already completed or dismissed, is never shown
                    // again.
                    if (!appSurveyConfiguration.enabled || appSurvey?.hasBeenCompletedOrDismissed == true) {
                        return@firstOrNull false
                    }

                    val appLaunchesThresholdMet =
                        appSurveys.appUsageStats.numberOfAppLaunches >= appSurveyConfiguration.preconditions.numberOfAppLaunches
                    val numberOfSuccessfulPlaybackThresholdMet =
                        appSurveys.appUsageStats.numberOfConsecutiveSuccessfulPlayback >= appSurveyConfiguration.preconditions.numberOfPlayback
                    val numberOfArticlesReadThresholdMet =
                        appSurveys.appUsageStats.numberOfArticleRead >= appSurveyConfiguration.preconditions.numberOfArticlesRead
                    val numberOfGamePageViewsThresholdMet =
                        appSurveys.appUsageStats.numberOfGamePageView >= appSurveyConfiguration.preconditions.numberOfGamePageViews

                    // A survey prompted too recently is skipped until the retry delay has passed
                    appSurvey?.lastPromptDateEpoch?.let { lastSurveyPromptDateEpoch ->
                        val currentDateEpoch = Clock.System.now().toEpochMilliseconds()
                        // Elapsed time is converted to fractional days, e.g. 36 hours gives 1.5
                        // days.
                        val daysSinceLastSurveyPrompt =
                            (currentDateEpoch.toDouble() - lastSurveyPromptDateEpoch).milliseconds.toDouble(DurationUnit.DAYS)
                        // Rounding means 1.5 days counts as 2, so a survey can reappear about half
                        // a day early.
                        if (daysSinceLastSurveyPrompt.roundToInt() < appSurveyConfiguration.preconditions.daysAfterRetry) {
                            return@firstOrNull false
                        }
                    }

                    // App launches are always required; any one of playback, articles or game page
                    // views suffices with it.
                    appLaunchesThresholdMet && (numberOfSuccessfulPlaybackThresholdMet || numberOfArticlesReadThresholdMet || numberOfGamePageViewsThresholdMet)
                }
            }

        // Null means no survey should be shown now.
        return if (appSurveyConfiguration != null) {
            AppSurveyViewData(
                surveyId = appSurveyConfiguration.surveyId,
                url = appSurveyConfiguration.url,
                description = appSurveyConfiguration.surveyContent.description,
                subDescription = appSurveyConfiguration.surveyContent.subDescription,
                startButtonText = appSurveyConfiguration.surveyContent.startButtonText,
                snoozeButtonText = appSurveyConfiguration.surveyContent.snoozeButtonText,
                dismissButtonText = appSurveyConfiguration.surveyContent.dismissButtonText,
            )
        } else {
            null
        }
    }

    /**
     * Stores the prompt date that the retry-delay check compares against.
     */
    override fun setPromptShowDate(surveyId: String) {
        appSurveyUserPreferencesRepository.setAppSurveyLastPromptDate(surveyId)
    }

    /**
     * Dismissing and starting both mark the survey as finished, so neither is prompted again.
     */
    override fun trackAppSurveyDismissed(surveyId: String) {
        appSurveyUserPreferencesRepository.setAppSurveyHasBeenCompletedOrDismissed(surveyId, true)
    }

    override fun trackAppSurveyStarted(surveyId: String) {
        appSurveyUserPreferencesRepository.setAppSurveyHasBeenCompletedOrDismissed(surveyId, true)
    }
}
