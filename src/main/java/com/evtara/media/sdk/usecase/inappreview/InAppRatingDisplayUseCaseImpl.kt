package com.evtara.media.sdk.usecase.inappreview

import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import korlibs.time.TimeSpan
import korlibs.time.days
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import kotlin.math.roundToInt

@Single
internal class InAppRatingDisplayUseCaseImpl(
    userPreferencesUseCase: SurveyUserPreferencesRepository,
    configurationUseCase: ConfigurationUseCase
) : InAppRatingDisplayUseCase {

    /**
     * Emits again whenever either the stored preferences or the configuration changes; a null
     * inAppRating config yields "Disabled".
     */
    private val inAppRatingFlow: Flow<String> = userPreferencesUseCase
        .inAppRatingFlow
        .combine(configurationUseCase.configuration.asFlow()) { preferences, config ->
            config.inAppRating?.let { inAppRating ->

                """
                    App launches: ${preferences.appUsageStats.numberOfAppLaunches}/${inAppRating.preconditions.numberOfAppLaunches}
                    Days since install: ${Clock.System.now().toEpochMilliseconds()
                        .let { x -> TimeSpan(x.toDouble() - (preferences.appUsageStats.firstInstallDateEpoch ?: Clock.System.now().toEpochMilliseconds())) }
                        .days
                        .roundToInt()
                    }/${inAppRating.preconditions.daysSinceInstall}
                    Consecutive playback: ${preferences.appUsageStats.numberOfConsecutiveSuccessfulPlayback}/${inAppRating.preconditions.numberOfPlayback}
                    Days before retry: ${Clock.System.now().toEpochMilliseconds()
                        .let { x -> TimeSpan(x.toDouble() - (preferences.inAppRating.lastPromptDateEpoch ?: Clock.System.now().toEpochMilliseconds())) }
                        .days
                        .roundToInt()
                    }/${inAppRating.preconditions.daysAfterRetry}
                """.trimIndent()
            } ?: "Disabled"
        }

    override fun getProgress(): Flow<String> {
        return inAppRatingFlow
    }
}
