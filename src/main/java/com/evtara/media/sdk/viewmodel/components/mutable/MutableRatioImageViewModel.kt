package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import org.reactivestreams.Publisher

/**
 * rawHidden is kept as a plain value beside the hidden publisher, so callers can read it without
 * subscribing.
 */
class MutableRatioImageViewModel(
    override val ratio: Ratio,
    override val rawHidden: Boolean,
    imageFlowProvider: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>
) : MutableImageViewModel(imageFlowProvider), RatioImageViewModel {

    /**
     * A constant stream: changing it means assigning a new publisher.
     */
    override var hidden: Publisher<Boolean> = just(rawHidden)
}
