package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase

interface AutoPlayCallback {
    /**
     * initialStep is the playback screen to resume from; null starts from the beginning.
     */
    fun executeActionIfAuthenticated(initialStep: PlaybackAuthenticationUseCase.NextPlaybackScreen? = null)
}
