package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Retry target for PlaybackResourceCodesAuthenticationAction, which passes it to the listener when
 * playback is not yet allowed.
 */
data class PlaybackResourceCodesAuthenticationCallback(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val resourceCodes: List<String>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit
) : NextPlayBackAutoPlayCallback(playbackAuthenticationListener, onAuthenticated, tokenRepository) {
    /**
     * Queries the same resource codes again and lets the shared base logic compare the result with
     * initialStep.
     */
    override fun executeActionIfAuthenticated(initialStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        Promise.from(playbackAuthenticationUseCase.nextPlaybackScreen(resourceCodes), cancellableManager)
            .onSuccess { nextPlaybackScreen ->
                nextPlayBackScreenAction(initialStep, nextPlaybackScreen)
            }
    }
}
