package com.evtara.media.sdk.usecase.inappreview

import com.evtara.media.sdk.model.domain.AnalyticsContext
import kotlinx.coroutines.flow.Flow

/**
 * Decides when to show the rating prompt and records that it was shown.
 */
interface InAppRatingPromptUseCase {
    fun shouldPromptInAppRating(): Flow<Boolean>

    fun setPromptShowDate(analyticsContext: AnalyticsContext)
}
