package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a single Koin instance, so all view models built here share the same brand, use
 * cases and action factory.
 */
@Single
class VideoHighlightThumbnailViewModelFactoryImpl(
    private val gameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val highlightsUseCase: HighlightsUseCase
) : VideoHighlightThumbnailViewModelFactory {

    /**
     * The listener may be null; playback preparation in the highlight handler then has no one to
     * notify.
     */
    override fun buildGameStatusVideoHighlight(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        listener: HighlightListener?,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>
    ): GameStatusVideoHighlightViewModel {
        // Each call builds a new view model, so hiding and the action are computed from the event
        // as it is at this call.
        return GameStatusVideoHighlightViewModel(
            teamGameStatusUseCase = gameStatusUseCase,
            gameStatusEvent = gameStatusEvent,
            brand = brand,
            highlightListener = listener,
            playbackAuthenticationListener = playbackAuthenticationListener,
            autoPlayActionFactory = autoPlayActionFactory,
            cancellableManager = cancellableManager,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested
        )
    }

    /**
     * The highlights use case is passed on so the icon can react to the authentication state for
     * this video.
     */
    override fun buildVideoInfoHighlightViewModel(eventVideoInfo: EventVideoInfo.Value): VideoInfoVideoHighlightViewModel {
        return VideoInfoVideoHighlightViewModel(
            eventVideoInfo = eventVideoInfo,
            highlightsUseCase = highlightsUseCase
        )
    }
}
