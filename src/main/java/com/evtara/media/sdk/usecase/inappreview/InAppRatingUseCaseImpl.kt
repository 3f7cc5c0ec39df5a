package com.evtara.media.sdk.usecase.inappreview

import kotlin.time.DurationUnit
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import korlibs.time.TimeSpan
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import kotlin.math.roundToInt

@Single
internal class InAppRatingUseCaseImpl(
    private val surveyUserPreferencesRepository: SurveyUserPreferencesRepository,
    private val configurationUseCase: ConfigurationUseCase,
) : InAppRatingUseCase {

    override fun shouldRequestRating(): Boolean {
        // No loaded configuration or no inAppRating section means never prompt.
        val config = configurationUseCase.currentConfiguration ?: return false

        val ratingPreconditions = config.inAppRating?.preconditions ?: return false
        val inAppRating = surveyUserPreferencesRepository.inAppRating

        val hasEnoughAppLaunches = inAppRating.appUsageStats.numberOfAppLaunches >= ratingPreconditions.numberOfAppLaunches

        // Milliseconds are turned into days and rounded to the nearest whole day, e.g. 1.5 days of
        // elapsed time counts as 2. A missing install date counts as 0 days.
        val daysSinceInstall = Clock.System.now().toEpochMilliseconds()
            .let { x -> TimeSpan(x.toDouble() - (inAppRating.appUsageStats.firstInstallDateEpoch ?: Clock.System.now().toEpochMilliseconds())) }
            .toDouble(DurationUnit.DAYS)
            .roundToInt()
        val hasEnoughDaysSinceInstall = daysSinceInstall >= ratingPreconditions.daysSinceInstall

        val hasEnoughPlayback = inAppRating.appUsageStats.numberOfConsecutiveSuccessfulPlayback >= ratingPreconditions.numberOfPlayback

        // Null when the prompt has never been shown.
        val daysSinceLastPrompt = inAppRating.inAppRating.lastPromptDateEpoch?.let { lastPromptDate ->
            Clock.System.now().toEpochMilliseconds()
                .let { x -> TimeSpan(x.toDouble() - lastPromptDate) }
                .toDouble(DurationUnit.DAYS)
                .roundToInt()
        }
        // A user never prompted passes the retry condition regardless of daysAfterRetry.
        val hasEnoughDaysSinceLastPrompt = daysSinceLastPrompt == null || daysSinceLastPrompt >= ratingPreconditions.daysAfterRetry

        return hasEnoughAppLaunches &&
        hasEnoughDaysSinceInstall &&
        hasEnoughPlayback &&
        hasEnoughDaysSinceLastPrompt
    }
}
