package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface EventDetailsViewModelFactory {
    /**
     * Builds the inline player for an event. gameStatusEvent is retryable and emits a DataState,
     * which may carry a Throwable instead of a status.
     */
    fun createInlinePlayer(
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        gameStatusEvent: RetryablePublisher<out DataState<SealedGameEventStatus, Throwable>>,
        cancellableManager: CancellableManager,
        userLocationRequestResult: Publisher<UserLocationRequestResult>
    ): LeagueEventDetailsInlinePlayerViewModel
}
