package com.evtara.media.sdk.viewmodel.highlights.item

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.highlights.HighlightsAutoPlayActionHandler
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * onUserLocationPermissionRequested is accepted but not read here; the list passes it to every
 * item.
 */
internal class VideoHighlightItemViewModelImpl(
        eventVideoInfo: EventVideoInfo.Value,
        override val cellStyle: VideoHighlightItemViewModel.CellStyle,
        videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        highlightListener: HighlightListener?,
        autoPlayActionFactory: AutoPlayActionFactory,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>
) : MutableListItemViewModel(), VideoHighlightItemViewModel {
    /**
     * Holds the video info and listener so the ready callback below needs no other state from this
     * item.
     */
    private val actionHandler = HighlightsAutoPlayActionHandler(eventVideoInfo, highlightListener)

    /**
     * Built once at construction and wrapped in a single-value publisher; once the authentication
     * flow reports ready, playback is forwarded to the highlight listener.
     */
    override var action: Publisher<ViewModelAction> = autoPlayActionFactory.createHighlightsAuthenticationAction(
            eventVideoInfo = eventVideoInfo,
            playbackAuthenticationListener = playbackAuthenticationListener,
            cancellableManager = cancellableManager,
            onReadyToPlayRegularVideo = { actionHandler.onReadyToPlayRegularVideo() }).just()

    /**
     * The same title feeds both the visible label and the accessibility label, so they always
     * match.
     */
    override val title = MutableRawValueLabelViewModel(eventVideoInfo.title)
    override val thumbnail: VideoHighlightThumbnailViewModel =
            videoHighlightThumbnailViewModelFactory.buildVideoInfoHighlightViewModel(eventVideoInfo)
    override var accessibilityLabel: Publisher<String> = eventVideoInfo.title.just()
}
