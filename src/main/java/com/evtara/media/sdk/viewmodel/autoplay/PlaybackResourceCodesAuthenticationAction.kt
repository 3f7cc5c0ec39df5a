package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * The whole check runs each time the action fires, so repeated taps start separate requests.
 */
class PlaybackResourceCodesAuthenticationAction(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val resourceCodes: List<String>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit
) : ViewModelAction({
    /**
     * Play runs onAuthenticated directly; any other screen hands the listener a callback that can
     * redo the same check after the user signs in.
     */
    Promise.from(playbackAuthenticationUseCase.nextPlaybackScreen(resourceCodes), cancellableManager)
        .onSuccess { nextPlaybackScreen ->
            when (nextPlaybackScreen) {
                NextPlaybackScreen.Play -> onAuthenticated()
                else -> {
                    // The callback is built from the same arguments, so a retry checks the same
                    // resource codes with the same cancellable manager.
                    playbackAuthenticationListener.requireAuthentication(
                        PlaybackResourceCodesAuthenticationCallback(
                            playbackAuthenticationUseCase,
                            tokenRepository,
                            resourceCodes,
                            playbackAuthenticationListener,
                            cancellableManager,
                            onAuthenticated
                        ),
                        nextPlaybackScreen
                    )
                    // Called after requireAuthentication, so the listener has the retry callback
                    // before it handles the error for this screen.
                    playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(
                        nextPlaybackScreen
                    )
                }
            }
        }
})
