package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.LegacyPlayVideoCallback
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin single: one factory shares the use case and token repository across all actions it creates.
 */
@Single
class AutoPlayActionFactoryImpl(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val tokenRepository: TokenRepository
) : AutoPlayActionFactory {
    /**
     * Delegates to the regular highlights action, passing onReadyToPlayRegularVideo as
     * onAuthenticated, so both factory methods build the same action.
     */
    override fun createHighlightsAuthenticationAction(
        eventVideoInfo: EventVideoInfo.Value,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onReadyToPlayRegularVideo: () -> Unit
    ): ViewModelAction {
        return createRegularHighlightsAuthenticationAction(
            eventVideoInfo = eventVideoInfo,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onAuthenticated = onReadyToPlayRegularVideo
        )
    }

    override fun createLegacyAuthenticationAction(
        resourceCodes: List<String>,
        requireAuth: Boolean,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        callback: LegacyPlayVideoCallback,
        onUserLocationPermissionRequested: MutablePublisher<Boolean>
    ): LegacyAuthenticationAction {
        // Unlike the other builders, no tokenRepository is passed; the legacy action gets only the
        // use case.
        return LegacyAuthenticationAction(
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            resourceCodes = resourceCodes,
            requireAuth = requireAuth,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            callback = callback,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested
        )
    }

    override fun createPlaybackAuthenticationAction(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): PlaybackGameStatusEventAuthenticationAction {
        // Each call builds a new action bound to the caller's cancellableManager, so its
        // subscriptions end when that manager is cancelled.
        return PlaybackGameStatusEventAuthenticationAction(
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            tokenRepository = tokenRepository,
            gameStatusEvent = gameStatusEvent,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onAuthenticated = onAuthenticated
        )
    }

    override fun createPlaybackResourceCodesAuthenticationAction(
        resourceCodes: List<String>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): PlaybackResourceCodesAuthenticationAction {
        return PlaybackResourceCodesAuthenticationAction(
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            tokenRepository = tokenRepository,
            resourceCodes = resourceCodes,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onAuthenticated = onAuthenticated
        )
    }

    override fun createPlaybackResourceCodesAuthenticationFlow(
        resourceCodes: List<String>,
        requireAuth: Boolean,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        coroutineScope: CoroutineScope,
        onAuthenticated: () -> Unit
    ): PlaybackResourceCodesAuthenticationFlow {
        // Work runs in the caller's coroutineScope, so cancelling that scope stops the flow.
        return PlaybackResourceCodesAuthenticationFlow(
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            tokenRepository = tokenRepository,
            resourceCodes = resourceCodes,
            requireAuth = requireAuth,
            playbackAuthenticationListener = playbackAuthenticationListener,
            coroutineScope = coroutineScope,
            onAuthenticated = onAuthenticated
        )
    }

    override fun createRegularHighlightsAuthenticationAction(
        eventVideoInfo: EventVideoInfo.Value,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): RegularHighlightsAuthenticationAction {
        // The same use case and token repository instances are shared with every other action this
        // factory creates.
        return RegularHighlightsAuthenticationAction(
            playbackAuthenticationUseCase = playbackAuthenticationUseCase,
            tokenRepository = tokenRepository,
            eventVideoInfo = eventVideoInfo,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onAuthenticated = onAuthenticated
        )
    }
}
