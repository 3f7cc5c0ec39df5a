package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel

/**
 * Fixed flag, unlike the hidden publisher, which can change over time.
 */
interface ScoreboardImageViewModel : ImageViewModel {
    /**
     * This value indicates that this component is always hidden.
     */
    val isAlwaysHidden: Boolean
}
