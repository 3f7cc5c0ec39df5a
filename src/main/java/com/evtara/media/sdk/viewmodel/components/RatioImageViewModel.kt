package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * An extension of [ImageViewModel] for images that are expected to retain their aspect ratio.
 */
interface RatioImageViewModel : ImageViewModel {
    /**
     * The ratio the image should keep when its size changes.
     */
    val ratio: Ratio
    /**
     * The hidden state as a plain value rather than a publisher.
     */
    val rawHidden: Boolean
}
