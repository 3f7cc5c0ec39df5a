package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Decides only through userShouldAuthenticate and ignores the initial step.
 */
data class HighlightsCallback(
    private val eventVideoInfo: EventVideoInfo.Value,
    private val highlightsUseCase: HighlightsUseCase,
    private val cancellableManager: CancellableManager,
    private val onAuthenticated: () -> Unit,
) : AutoPlayCallback {
    override fun executeActionIfAuthenticated(initialStep: PlaybackAuthenticationUseCase.NextPlaybackScreen?) {
        // Nothing happens when authentication is still required, so closing the flow without
        // signing in plays nothing.
        Promise.from(highlightsUseCase.userShouldAuthenticate(eventVideoInfo), cancellableManager)
            .onSuccess { shouldAuthenticate ->
                if (!shouldAuthenticate) {
                    onAuthenticated()
                }
            }
    }
}
