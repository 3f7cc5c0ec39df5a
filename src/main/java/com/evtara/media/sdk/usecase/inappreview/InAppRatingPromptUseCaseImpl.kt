package com.evtara.media.sdk.usecase.inappreview

import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
internal class InAppRatingPromptUseCaseImpl(
    private val surveyUserPreferencesRepository: SurveyUserPreferencesRepository,
    private val inAppRatingUseCase: InAppRatingUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
) : InAppRatingPromptUseCase {

    /**
     * The preference flow only acts as a trigger; the decision is recomputed from current state,
     * and repeats of the same answer are dropped.
     */
    override fun shouldPromptInAppRating(): Flow<Boolean> =
        surveyUserPreferencesRepository.inAppRatingFlow
            .map { inAppRatingUseCase.shouldRequestRating() }
            .distinctUntilChanged()

    /**
     * Stores the prompt date first so the retry delay starts counting, then reports the request to
     * analytics.
     */
    override fun setPromptShowDate(analyticsContext: AnalyticsContext) {
        surveyUserPreferencesRepository.setInAppRatingLastPromptDate()
        analyticsUseCase.onRequestRating(analyticsContext)
    }
}
