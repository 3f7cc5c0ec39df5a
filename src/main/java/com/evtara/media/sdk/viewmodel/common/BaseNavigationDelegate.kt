package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase

/**
 * Callbacks the platform layer implements for shared controllers; showDialog receives a JSON
 * string, not structured data.
 */
interface BaseNavigationDelegate {

    fun navigateBack()

    fun showMessage(message: String)

    fun showDialog(serializedData: String)

    fun vibrate()

    fun getLatestUserLocation()

    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen)
}
