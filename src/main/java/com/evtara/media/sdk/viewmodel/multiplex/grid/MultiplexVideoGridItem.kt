package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.evtara.media.sdk.usecase.viewdata.VideoViewData

/**
 * Video cell in the grid, carrying its view data, accessibility text and callbacks the view
 * invokes.
 */
interface MultiplexVideoGridItem : MultiplexGridItemContent {

    val accessibilityHint: String?

    val accessibilityLabel: String?

    val actionBlock: () -> Unit

    val onErrorManifestConstraints: () -> Unit

    val setOverlayVisibility: (Boolean) -> Unit

    val showOverlay: Boolean

    val videoViewData: VideoViewData

    /**
     * Callback the view invokes to report a hang.
     */
    val isHanging: () -> Unit

    /**
     * True only for the item at index 0 of the list.
     */
    val isMain: Boolean
}
