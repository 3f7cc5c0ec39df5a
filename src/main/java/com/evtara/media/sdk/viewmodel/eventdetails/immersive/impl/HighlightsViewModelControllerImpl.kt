package com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl

import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModelController
import com.evtara.media.sdk.viewmodel.highlights.HighlightsNavigationDelegate
import com.dralanor.trikot.kword.I18N

class HighlightsViewModelControllerImpl(
    navigationData: HighlightsNavigationData,
    highlightsUseCase: HighlightsUseCase,
    configurationUseCase: ConfigurationUseCase,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    autoPlayActionFactory: AutoPlayActionFactory,
    emptyViewModelFactory: EmptyViewModelFactory
) : HighlightsViewModelController(playbackAuthenticationUseCase, analyticsUseCase), HighlightListener {

    /**
     * Runs after the base constructor, so the inherited cancellableManager and
     * onUserLocationPermissionRequested are already set. This is passed twice, as the
     * HighlightListener and as the PlaybackAuthenticationListener.
     */
    override val viewModel: HighlightsViewModel = HighlightsViewModelImpl(
        this,
        highlightsUseCase,
        configurationUseCase,
        navigationData,
        i18N,
        errorUseCase,
        analyticsUseCase,
        this,
        cancellableManager,
        emptyViewModelFactory,
        autoPlayActionFactory,
        onUserLocationPermissionRequested
    )

    /**
     * The nullable cast skips the call when no delegate is set. A delegate of another type throws
     * ClassCastException instead of being ignored.
     */
    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        (navigationDelegate as HighlightsNavigationDelegate?)?.playRegularVideoHighlight(contentId, isLive)
    }

    override fun requestLocationPermission() {
        (navigationDelegate as HighlightsNavigationDelegate?)?.requestLocationPermission()
    }
}
