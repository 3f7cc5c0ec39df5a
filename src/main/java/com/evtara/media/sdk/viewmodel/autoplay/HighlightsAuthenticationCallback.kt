package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Keeps resource codes and the auth requirement from eventVideoInfo, so the same video is checked
 * again each time.
 */
data class HighlightsAuthenticationCallback(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val eventVideoInfo: EventVideoInfo.Value,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit,
) : NextPlayBackAutoPlayCallback(playbackAuthenticationListener, onAuthenticated, tokenRepository) {
    /**
     * Asks for the next playback screen again after the flow closes, then lets the parent act on
     * the initial step and the new screen together.
     */
    override fun executeActionIfAuthenticated(initialStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        Promise.from(
            playbackAuthenticationUseCase.nextPlaybackScreen(eventVideoInfo.resourceCodes, eventVideoInfo.requireAuth),
            cancellableManager,
        )
            .onSuccess { nextPlaybackScreen ->
                nextPlayBackScreenAction(initialStep, nextPlaybackScreen)
            }
    }
}
