package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class LegacyViewModelControllerImpl(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val autoPlayActionFactory: AutoPlayActionFactory
) : LegacyViewModelController(
    playbackAuthenticationUseCase = playbackAuthenticationUseCase,
    analyticsUseCase = analyticsUseCase
) {

    override val viewModel: ViewModel = MutableViewModel()

    /**
     * Uses the long-lived cancellableManager, so the action keeps running when the screen is
     * hidden and stops only in onCleared.
     */
    override fun playVideo(resourceCodes: List<String>, requireAuth: Boolean, callback: LegacyPlayVideoCallback) {
        autoPlayActionFactory.createLegacyAuthenticationAction(
            resourceCodes = resourceCodes,
            requireAuth = requireAuth,
            playbackAuthenticationListener = this,
            cancellableManager = cancellableManager,
            callback = callback,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested
        ).execute()
    }
}
