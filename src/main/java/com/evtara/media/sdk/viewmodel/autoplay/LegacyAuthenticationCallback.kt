package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.viewmodel.common.LegacyPlayVideoCallback
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Callback that turns the next playback screen for the given resource codes into calls on
 * LegacyPlayVideoCallback.
 */
data class LegacyAuthenticationCallback(
    private val playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    private val resourceCodes: List<String>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val callback: LegacyPlayVideoCallback,
    private val onUserLocationPermissionRequested: Publisher<Boolean>
) : AutoPlayCallback {

    override fun executeActionIfAuthenticated(initialStep: NextPlaybackScreen?) {
        // Only the first screen from the use case is handled; Play, link-or-upgrade and
        // contact-providers react, any other screen does nothing.
        Promise.from(playbackAuthenticationUseCase.nextPlaybackScreen(resourceCodes), cancellableManager).onSuccess { nextPlaybackScreen ->
            when (nextPlaybackScreen) {
                NextPlaybackScreen.Play -> {
                    // Two one-shot subscriptions race on the same publisher: the first false
                    // emission reports authenticated, the first true one asks for location
                    // permission. Both are delivered on the UI thread and end with
                    // cancellableManager.
                    onUserLocationPermissionRequested.filter { !it }.first().observeOn(UIThreadDispatchQueue()).subscribe(cancellableManager) { callback.onAuthenticated() }
                    onUserLocationPermissionRequested.filter { it }.first().observeOn(UIThreadDispatchQueue()).subscribe(cancellableManager) { callback.onUserLocationPermissionRequested() }
                }
                is NextPlaybackScreen.LinkOrUpgrade -> {
                    // A link-or-upgrade result equal to the step the flow started from is ignored,
                    // so the same screen is not relaunched in a loop.
                    if (initialStep != nextPlaybackScreen) {
                        // The callback hears that the flow started before the listener is asked to
                        // show the screen.
                        callback.onAuthenticationFlowLaunched()
                        playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
                    }
                }
                NextPlaybackScreen.ContactProviders -> {
                    callback.onAuthenticationFlowLaunched()
                    playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
                }
                else -> {
                    //nothing to do
                }
            }

        }
    }
}
