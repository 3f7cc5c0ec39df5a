package com.evtara.media.sdk.viewmodel.highlights.list

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModelImpl
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

/**
 * One row of highlight cells; an empty video list yields a hidden row with no elements.
 */
internal class HorizontalHighlightListViewModelImpl(
        override var comparableId: String,
        private val eventVideoInfos: List<EventVideoInfo.Value>,
        private val defaultBackgroundColor: Color,
        override val cellStyle: VideoHighlightItemViewModel.CellStyle,
        videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        highlightListener: HighlightListener?,
        autoPlayActionFactory: AutoPlayActionFactory,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>
) : MutableListItemViewModel(), HorizontalHighlightListViewModel {
    override var backgroundColor: Publisher<StateSelector<Color>> = StateSelector(defaultBackgroundColor).just()
    /**
     * Fixed at construction from the input list; it never changes later because the list is not
     * mutable here.
     */
    override var hidden: Publisher<Boolean> = eventVideoInfos.isEmpty().just()
    override val list: ListViewModel<VideoHighlightItemViewModel> = list {
        populateList(
                videoHighlightThumbnailViewModelFactory = videoHighlightThumbnailViewModelFactory,
                playbackAuthenticationListener = playbackAuthenticationListener,
                highlightListener = highlightListener,
                autoPlayActionFactory = autoPlayActionFactory,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested
                                    )
    }

    /**
     * Matches hidden, so a row with no videos reports both hidden and always hidden.
     */
    override val isAlwaysHidden: Boolean = eventVideoInfos.isEmpty()

    private fun MutableListViewModel<VideoHighlightItemViewModel>.populateList(
            videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
            playbackAuthenticationListener: PlaybackAuthenticationListener,
            highlightListener: HighlightListener?,
            autoPlayActionFactory: AutoPlayActionFactory,
            cancellableManager: CancellableManager,
            onUserLocationPermissionRequested: Publisher<Boolean>
                                                 ) {
        // The inner list is always shown; visibility of the row is controlled only by the row's
        // own hidden flag.
        hidden = false.just()
        // One item per video info, in input order, all sharing this row's cell style, listeners
        // and cancellable manager.
        elements = eventVideoInfos.map {
            VideoHighlightItemViewModelImpl(
                    eventVideoInfo = it,
                    cellStyle = cellStyle,
                    videoHighlightThumbnailViewModelFactory = videoHighlightThumbnailViewModelFactory,
                    playbackAuthenticationListener = playbackAuthenticationListener,
                    highlightListener = highlightListener,
                    autoPlayActionFactory = autoPlayActionFactory,
                    cancellableManager = cancellableManager,
                    onUserLocationPermissionRequested = onUserLocationPermissionRequested
            )
        }.just()
    }

    /**
     * Content equality covers cell style, background color and the video infos by list equality
     * (same order and equal elements); comparableId and the listeners are not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        // Only the same concrete class can match, so a hidden placeholder row never equals a
        // populated row.
        if (other !is HorizontalHighlightListViewModelImpl) return false
        if (cellStyle != other.cellStyle) return false
        if (defaultBackgroundColor != other.defaultBackgroundColor) return false
        if (eventVideoInfos != other.eventVideoInfos) return false

        return true
    }
}
