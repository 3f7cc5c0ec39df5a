package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.common.LegacyPlayVideoCallback
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class LegacyAuthenticationAction(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val resourceCodes: List<String>,
    private val requireAuth: Boolean,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val callback: LegacyPlayVideoCallback,
    private val onUserLocationPermissionRequested: MutablePublisher<Boolean>,
) : ViewModelAction({
    /**
     * Runs each time the action fires; the result is tied to cancellableManager, so cancelling it
     * drops the pending promise.
     */
    Promise.from(playbackAuthenticationUseCase.nextPlaybackScreen(resourceCodes, requireAuth), cancellableManager)
        .onSuccess { nextPlaybackScreen ->
            if (nextPlaybackScreen == PlaybackAuthenticationUseCase.NextPlaybackScreen.Play) {
                // If the permission request already closed, the user is not notified as
                // authenticated here; only the location callback below fires.
                if (onUserLocationPermissionRequested.value != true) {
                    callback.onAuthenticated()
                }
                // Notify the callback once the location permission request has been made
                onUserLocationPermissionRequested
                    .filter { it }
                    .first()
                    .observeOn(UIThreadDispatchQueue())
                    .subscribe(cancellableManager) { callback.onUserLocationPermissionRequested() }
            } else {
                // The callback is registered before the error is handled, so the flow shown for
                // the error has a callback waiting when it closes.
                callback.onAuthenticationFlowLaunched()
                playbackAuthenticationListener.requireAuthentication(
                    LegacyAuthenticationCallback(playbackAuthenticationUseCase, resourceCodes, playbackAuthenticationListener, cancellableManager, callback, onUserLocationPermissionRequested),
                    nextPlaybackScreen,
                )
                playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
            }
        }
})
