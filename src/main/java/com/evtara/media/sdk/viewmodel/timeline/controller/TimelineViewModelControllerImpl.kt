package com.evtara.media.sdk.viewmodel.timeline.controller

import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.TimelineUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.timeline.TimelineNavigationData
import com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelinePageViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.kword.I18N

/**
 * Serves as its own highlight authentication and highlight listener, forwarding playback and
 * permission requests to the navigation delegate.
 */
internal class TimelineViewModelControllerImpl(
    i18N: I18N,
    navigationData: TimelineNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    errorUseCase: ErrorUseCase,
    timelineUseCase: TimelineUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    notablePlaysFactory: NotablePlayViewModelFactory
) : TimelineViewModelController(
    analyticsUseCase = analyticsUseCase,
    playbackAuthenticationUseCase = playbackAuthenticationUseCase
),
    HighlightAuthenticationListener {

    /**
     * Readiness is forwarded to the page content so loading starts only once the screen is ready.
     */
    override fun onReady() {
        viewModel.content.onReady()
    }

    /**
     * Does nothing when no navigation delegate is attached.
     */
    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        navigationDelegate?.playRegularVideoHighlight(contentId, isLive)
    }

    override fun requestLocationPermission() {
        navigationDelegate?.requestLocationPermission()
    }

    /**
     * Passes this before construction finishes, so the page view model must not call back into the
     * listeners from its constructor.
     */
    override val viewModel: TimelinePageViewModel =
        TimelinePageViewModelImpl(
            i18N = i18N,
            navigationData = navigationData,
            errorUseCase = errorUseCase,
            listener = this,
            analyticsUseCase = analyticsUseCase,
            timelineUseCase = timelineUseCase,
            notablePlaysFactory = notablePlaysFactory,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested,
            cancellableManager = cancellableManager,
            themeProvider = this
        )
}
