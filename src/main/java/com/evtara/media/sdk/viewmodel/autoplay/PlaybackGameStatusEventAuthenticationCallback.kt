package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Re-runs the authentication check from the latest game status rather than a fixed set of resource
 * codes.
 */
data class PlaybackGameStatusEventAuthenticationCallback(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit
) : NextPlayBackAutoPlayCallback(playbackAuthenticationListener, onAuthenticated, tokenRepository) {

    override fun executeActionIfAuthenticated(initialStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        // Each non-null game status is mapped to a screen decision; switchMap drops the lookup for
        // an older status once a newer one arrives.
        Promise.from(
            gameStatusEvent.filterNotNull { it.value() }
                .switchMap {
                    playbackAuthenticationUseCase.nextPlaybackScreen(it)
                },
            cancellableManager
        ).onSuccess { nextPlaybackScreen ->
            nextPlayBackScreenAction(initialStep, nextPlaybackScreen)
        }
    }
}
