package com.evtara.media.sdk.viewmodel.survey.app

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModelController

/**
 * App surveys never send a page view; the served event is reported from onVisible instead.
 */
abstract class AppSurveyDialogViewModelController(
    analyticsUseCase: AnalyticsUseCase,
) : SurveyDialogViewModelController(analyticsUseCase, trackPageView = false)
