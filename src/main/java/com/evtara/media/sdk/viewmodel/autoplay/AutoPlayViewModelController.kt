package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.domain.location.UserLocationPermissionRequestAware
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BellViewModelController
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Holds at most one pending auto-play callback; a later requireAuthentication call replaces the
 * earlier one and its previous step.
 */
abstract class AutoPlayViewModelController<NavigationDelegate : BaseNavigationDelegate, VM : ViewModel>(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    pageSection: String,
    pageTitleParts: Array<String> = emptyArray(),
    trackPageView: Boolean = true,
) : BellViewModelController<NavigationDelegate, VM>(analyticsUseCase, pageSection, pageTitleParts, trackPageView = trackPageView), PlaybackAuthenticationListener, UserLocationPermissionRequestAware {
    private var autoPlayCallback: AutoPlayCallback? = null
    private var previousStep: PlaybackAuthenticationUseCase.NextPlaybackScreen? = null
    /**
     * Starts false so waiters only react after the permission flow has actually closed.
     */
    override val onUserLocationPermissionRequested: MutablePublisher<Boolean> = Publishers.behaviorSubject(false)
    override val userLocationRequestResult: MutablePublisher<UserLocationRequestResult> = Publishers.behaviorSubject(UserLocationRequestResult.NotAvailable)

    fun authenticationFlowClosed() {
        // Gives the callback the step that triggered authentication so it can compare it with the
        // new next screen; clearing afterwards makes each registration run at most once.
        autoPlayCallback?.executeActionIfAuthenticated(previousStep)
        autoPlayCallback = null
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the pending callback so closing an authentication flow after the controller is
        // cleared runs nothing.
        autoPlayCallback = null
    }

    override fun requireAuthentication(callback: AutoPlayCallback, previousStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        this.previousStep = previousStep
        autoPlayCallback = callback
    }

    fun userLocationPermissionRequestFlowClosed() {
        // Setting true lets actions waiting on this publisher, such as LegacyAuthenticationAction,
        // go ahead.
        onUserLocationPermissionRequested.value = true
    }
}
