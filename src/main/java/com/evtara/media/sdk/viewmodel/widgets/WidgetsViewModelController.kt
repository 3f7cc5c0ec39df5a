package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogResultHandler

/**
 * Hands the autoplay base the screen name "widgets" and a one-element array. It also takes the
 * result of the betting confirmation dialog.
 */
abstract class WidgetsViewModelController(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase
) : AutoPlayViewModelController<WidgetsNavigationDelegate, WidgetsViewModel>(
    playbackAuthenticationUseCase,
    analyticsUseCase,
    "widgets",
    arrayOf("widgets")
), BettingWidgetConfirmationDialogResultHandler
