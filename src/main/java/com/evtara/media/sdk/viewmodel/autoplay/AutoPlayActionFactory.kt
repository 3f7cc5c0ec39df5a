package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.common.LegacyPlayVideoCallback
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.CoroutineScope
import org.reactivestreams.Publisher

/**
 * Factory for creating the playback authentication actions and flows.
 */
interface AutoPlayActionFactory {
    /**
     * Returns a plain ViewModelAction; onReadyToPlayRegularVideo runs once authentication allows
     * regular highlight playback.
     */
    fun createHighlightsAuthenticationAction(
        eventVideoInfo: EventVideoInfo.Value,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onReadyToPlayRegularVideo: () -> Unit
    ): ViewModelAction

    fun createRegularHighlightsAuthenticationAction(
        eventVideoInfo: EventVideoInfo.Value,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): RegularHighlightsAuthenticationAction

    /**
     * Authentication is driven by the game status stream, not by explicit resource codes.
     */
    fun createPlaybackAuthenticationAction(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): PlaybackGameStatusEventAuthenticationAction

    fun createPlaybackResourceCodesAuthenticationAction(
        resourceCodes: List<String>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onAuthenticated: () -> Unit
    ): PlaybackResourceCodesAuthenticationAction

    /**
     * Legacy path: requireAuth decides whether authentication is enforced, and
     * onUserLocationPermissionRequested receives location permission requests.
     */
    fun createLegacyAuthenticationAction(
        resourceCodes: List<String>,
        requireAuth: Boolean,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        callback: LegacyPlayVideoCallback,
        onUserLocationPermissionRequested: MutablePublisher<Boolean>,
    ): LegacyAuthenticationAction

    /**
     * Coroutine-based variant of the resource-code action; work is bound to coroutineScope instead
     * of a CancellableManager.
     */
    fun createPlaybackResourceCodesAuthenticationFlow(
        resourceCodes: List<String>,
        requireAuth: Boolean,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        coroutineScope: CoroutineScope,
        onAuthenticated: () -> Unit
    ): PlaybackResourceCodesAuthenticationFlow
}
