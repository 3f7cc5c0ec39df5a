package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Builds highlight thumbnail view models, either from a team game status event or from event video
 * info.
 */
interface VideoHighlightThumbnailViewModelFactory {
    /**
     * The brand and the use cases come from the implementation; callers pass only per-screen
     * listeners, the cancellable manager and the permission publisher.
     */
    fun buildGameStatusVideoHighlight(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        listener: HighlightListener?,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>
    ): GameStatusVideoHighlightViewModel

    /**
     * Builds a thumbnail that is always visible for a known video info value.
     */
    fun buildVideoInfoHighlightViewModel(eventVideoInfo: EventVideoInfo.Value): VideoInfoVideoHighlightViewModel
}
