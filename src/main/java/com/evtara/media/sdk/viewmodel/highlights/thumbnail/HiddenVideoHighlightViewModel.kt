package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.evtara.media.sdk.viewmodel.components.scoreboardImageHidden
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Placeholder used when no highlight applies; every part is permanently hidden.
 */
class HiddenVideoHighlightViewModel : MutableViewModel(), VideoHighlightThumbnailViewModel {
    override val playbackIcon: ImageViewModel = scoreboardImageHidden()
    override val thumbnail: ImageViewModel = scoreboardImageHidden()

    /**
     * Both flags stay true, so callers checking either one skip this item.
     */
    override val isAlwaysHidden = true
    override var hidden: Publisher<Boolean> = true.just()
}
