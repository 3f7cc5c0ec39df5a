package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Extends base navigation with next-screen authentication-error and location-permission requests.
 */
interface MultiplexNavigationDelegate : BaseVMDNavigationDelegate {

    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
    fun requestLocationPermission()
}
