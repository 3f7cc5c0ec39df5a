package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.um.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

data class PlaybackResourceCodesAuthenticationFlowCallback(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val resourceCodes: List<String>,
    private val requireAuth: Boolean,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val coroutineScope: CoroutineScope,
    private val onAuthenticated: () -> Unit,
) : NextPlayBackAutoPlayCallback(playbackAuthenticationListener, onAuthenticated, tokenRepository) {

    override fun executeActionIfAuthenticated(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        // The lookup runs inside coroutineScope, so this returns before the result arrives. If the
        // scope is cancelled first, nextPlayBackScreenAction is never called.
        coroutineScope.launch {
            // first() takes only the first emitted screen and then cancels the subscription. It
            // throws NoSuchElementException if the publisher completes without emitting.
            nextPlayBackScreenAction(
                initialPlaybackScreen = nextPlaybackScreen,
                nextPlaybackScreen = playbackAuthenticationUseCase.nextPlaybackScreen(
                    resourceCodes = resourceCodes,
                    requireAuth = requireAuth,
                ).asFlow().first()
            )
        }
    }
}
