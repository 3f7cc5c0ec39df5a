package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Each time the action runs, it asks the use case again. The Promise is tied to
 * cancellableManager, so cancelling that manager drops a pending result.
 */
class RegularHighlightsAuthenticationAction(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    tokenRepository: TokenRepository,
    private val eventVideoInfo: EventVideoInfo.Value,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit,
) : ViewModelAction({ _ ->
    Promise.from(
        playbackAuthenticationUseCase.nextPlaybackScreen(
            resourceCodes = eventVideoInfo.resourceCodes,
            requireAuth = eventVideoInfo.requireAuth,
        ), cancellableManager
    )
        .onSuccess { nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen ->
            if (nextPlaybackScreen == PlaybackAuthenticationUseCase.NextPlaybackScreen.Play) {
                // Only Play starts playback directly. Every other screen goes through
                // authentication.
                onAuthenticated()
            } else {
                // The callback is built from the same inputs, so the same screen check can run
                // again after authentication.
                playbackAuthenticationListener.requireAuthentication(
                    callback = HighlightsAuthenticationCallback(
                        playbackAuthenticationUseCase,
                        tokenRepository,
                        eventVideoInfo,
                        playbackAuthenticationListener,
                        cancellableManager,
                        onAuthenticated,
                    ),
                    previousStep = nextPlaybackScreen
                )
                // This runs after requireAuthentication and with the same nextPlaybackScreen. Both
                // calls happen for every screen other than Play.
                playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen = nextPlaybackScreen)
            }
        }
})
