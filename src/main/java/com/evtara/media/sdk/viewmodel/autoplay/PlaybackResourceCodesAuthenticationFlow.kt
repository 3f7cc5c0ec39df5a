package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.um.repository.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow

/**
 * A coroutine-based form of PlaybackResourceCodesAuthenticationAction that also passes requireAuth
 * to the use case.
 */
class PlaybackResourceCodesAuthenticationFlow(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository,
    private val resourceCodes: List<String>,
    private val requireAuth: Boolean,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val coroutineScope: CoroutineScope,
    private val onAuthenticated: () -> Unit
) {
    suspend fun launchFlow() {
        // Only the first emitted screen is used; the publisher is not followed after that, and the
        // function suspends until it emits.
        playbackAuthenticationUseCase.nextPlaybackScreen(resourceCodes, requireAuth)
            .asFlow()
            .first().let { nextPlaybackScreen ->
                when (nextPlaybackScreen) {
                    // Any screen other than Play counts as needing authentication, even if it is
                    // not an error.
                    NextPlaybackScreen.Play -> onAuthenticated()
                    else -> {
                        // The retry callback keeps requireAuth and the coroutine scope, so a retry
                        // applies the same rule in the same scope.
                        playbackAuthenticationListener.requireAuthentication(
                            PlaybackResourceCodesAuthenticationFlowCallback(
                                playbackAuthenticationUseCase,
                                tokenRepository,
                                resourceCodes,
                                requireAuth,
                                playbackAuthenticationListener,
                                coroutineScope,
                                onAuthenticated
                            ),
                            nextPlaybackScreen
                        )
                        playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(
                            nextPlaybackScreen
                        )
                    }
                }
            }
    }
}
