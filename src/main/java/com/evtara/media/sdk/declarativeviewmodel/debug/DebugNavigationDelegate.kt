package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.viewmodel.common.BaseVMDNavigationDelegate

/**
 * Extends DebugListener so every debug action can be passed straight through to the navigation
 * layer.
 */
interface DebugNavigationDelegate: BaseVMDNavigationDelegate, DebugListener {
    /**
     * Receives the next playback screen after a failed authentication so the host can route the
     * user.
     */
    fun handleNextPlaybackScreenAuthenticationError(
        nextPlaybackScreen: NextPlaybackScreen
    )
}
