package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen

interface PlaybackAuthenticationListener {
    /**
     * Passing previousStep lets the retried callback skip re-showing the same screen.
     */
    fun requireAuthentication(
        callback: AutoPlayCallback,
        previousStep: NextPlaybackScreen? = null
    )

    fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: NextPlaybackScreen)
}
