package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.viewmodel.components.InlinePlayerMetaData
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface LeagueEventDetailsInlinePlayerViewModel : ViewModel {

    val thumbnail: ImageViewModel

    val videoPlayer: ViewModel

    /**
     * These are mutable publishers, so the view can push its dismissed, casting and fullscreen
     * state back into the view model.
     */
    val isDismissed: MutablePublisher<Boolean>

    val isCasting: MutablePublisher<Boolean>

    val isFullscreen: MutablePublisher<Boolean>

    val videoMetadata: Publisher<InlinePlayerMetaData>

    val thumbnailIcon: ImageViewModel

    fun onReady()
}
