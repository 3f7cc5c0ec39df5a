package com.evtara.media.sdk.viewmodel.survey

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Base for survey dialog controllers; all of them report under the same page title and with no
 * programming data.
 */
abstract class SurveyDialogViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    trackPageView: Boolean
) : BellViewModelController<SurveyDialogNavigationDelegate, SurveyDialogViewModel>(
    analyticsUseCase = analyticsUseCase,
    pageSection = "immersive survey",
    pageTitleParts = emptyArray(),
    trackPageView = trackPageView
), SurveyDialogListener
