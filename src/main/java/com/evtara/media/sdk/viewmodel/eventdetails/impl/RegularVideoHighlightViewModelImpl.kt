package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class RegularVideoHighlightViewModelImpl(
    private val highlightListener: HighlightListener,
    private val eventVideoInfo: EventVideoInfo.Value,
    highlightsUseCase: HighlightsUseCase,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    cancellableManager: CancellableManager,
    autoPlayActionFactory: AutoPlayActionFactory,
) : VideoHighlightViewModelImpl(eventVideoInfo, highlightsUseCase) {

    /**
     * The action is wrapped in just(), so it emits once and never changes. Authentication is
     * checked inside the action before the highlight plays.
     */
    override var action: Publisher<ViewModelAction> =
        autoPlayActionFactory.createRegularHighlightsAuthenticationAction(eventVideoInfo, playbackAuthenticationListener, cancellableManager) {
            // The numeric video id is passed as a string, together with the live flag, so the
            // listener can choose live or on-demand playback.
            highlightListener.playRegularVideoHighlight(eventVideoInfo.videoId.toString(), eventVideoInfo.live)
        }.just()
}
