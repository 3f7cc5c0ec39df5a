package com.evtara.media.sdk.usecase.multiplex

import com.evtara.media.sdk.usecase.viewdata.VideoViewData

/**
 * Accessibility label and hint are optional and default to null.
 */
data class MultiplexPlayerItemViewData(
    val videoViewData: VideoViewData,
    val accessibilityLabel: String? = null,
    val accessibilityHint: String? = null,
)
