package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ScoreboardImageViewModel
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import org.reactivestreams.Publisher

/**
 * Image view model sized through the provider, given the width and height requested by the view,
 * plus an always-hidden flag defaulting to false.
 */
open class MutableScoreboardImageViewModel(
    imageFlowProvider: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>
) : MutableImageViewModel(imageFlowProvider), ScoreboardImageViewModel {
    override var isAlwaysHidden = false
}
