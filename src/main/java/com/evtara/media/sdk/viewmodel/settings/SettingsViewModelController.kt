package com.evtara.media.sdk.viewmodel.settings

import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BellViewModelController

/**
 * Fixes the analytics page name to "settings" with no extra values and turns off automatic page
 * view tracking.
 */
abstract class SettingsViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BellViewModelController<SettingsNavigationDelegate, SettingsViewModel>(
    analyticsUseCase,
    "settings",
    emptyArray(),
    trackPageView = false
)
