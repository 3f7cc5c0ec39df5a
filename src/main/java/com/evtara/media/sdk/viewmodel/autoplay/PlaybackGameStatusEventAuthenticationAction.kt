package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class PlaybackGameStatusEventAuthenticationAction(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit
) : ViewModelAction({
    Promise.from(
        gameStatusEvent.filterNotNull(DataStateStatusMapper).switchMap { playbackAuthenticationUseCase.nextPlaybackScreen(it) },
        cancellableManager
    ).onSuccess {
        if (it == NextPlaybackScreen.Play) {
            onAuthenticated()
        } else {
            // A fresh callback built from the same inputs is registered so authentication can be
            // retried, then the screen for the result is shown.
            playbackAuthenticationListener.requireAuthentication(
                PlaybackGameStatusEventAuthenticationCallback(
                    playbackAuthenticationUseCase,
                    tokenRepository,
                    gameStatusEvent,
                    playbackAuthenticationListener,
                    cancellableManager,
                    onAuthenticated
                ), it
            )
            playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(it)
        }
    }
    /**
     * The action body must return Unit, not the promise.
     */
    Unit
})

private object DataStateStatusMapper : (DataState<*, *>) -> SealedGameEventStatus? {
    override fun invoke(state: DataState<*, *>) = extractStatus(state)

    // Returns null for states with no value, so filterNotNull skips loading and error states.
    private fun extractStatus(state: DataState<*, *>) = state.value() as SealedGameEventStatus?
}
