package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Declarative view model controller that keeps the pending playback callback while authentication is required
 * and runs it once the authentication flow is closed.
 */
abstract class AutoPlayVMDViewModelController<VM : VMDViewModel, NavigationDelegate : VMDNavigationDelegate> : BaseDeclarativeViewModelController<VM, NavigationDelegate>(), PlaybackAuthenticationListener {

    private var callback: AutoPlayCallback? = null
    private var previousStep: PlaybackAuthenticationUseCase.NextPlaybackScreen? = null

    /**
     * Runs the stored callback at most once, then drops it so a second close does nothing.
     * previousStep is kept, not reset.
     */
    fun authenticationFlowClosed() {
        callback?.executeActionIfAuthenticated(previousStep)
        callback = null
    }

    /**
     * Dropping the callback on clear stops a closed flow from resuming playback for a disposed
     * controller.
     */
    override fun onCleared() {
        super.onCleared()

        callback = null
    }

    /**
     * Only the most recent request is kept; a new call replaces any callback still pending.
     */
    override fun requireAuthentication(
        callback: AutoPlayCallback,
        previousStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?
    ) {
        this.callback = callback
        this.previousStep = previousStep
    }
}
