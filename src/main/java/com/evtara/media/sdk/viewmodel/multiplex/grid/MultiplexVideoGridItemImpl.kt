package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.evtara.media.sdk.usecase.multiplex.MultiplexPlayerItemViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData

class MultiplexVideoGridItemImpl(
    override val isMain: Boolean,
    override val showOverlay: Boolean,
    multiplexPlayerItemViewData: MultiplexPlayerItemViewData,
    override val isHanging: () -> Unit,
    override val setOverlayVisibility: (Boolean) -> Unit,
    override val onErrorManifestConstraints: () -> Unit,
    override val actionBlock: () -> Unit
) : MultiplexVideoGridItem {

    /**
     * Copied once at construction; a new item is built on every emission rather than updated.
     */
    override val videoViewData: VideoViewData = multiplexPlayerItemViewData.videoViewData
    override val accessibilityLabel: String? = multiplexPlayerItemViewData.accessibilityLabel
    override val accessibilityHint: String? = multiplexPlayerItemViewData.accessibilityHint
    /**
     * Identifier comes from the video id, so list diffing keeps a cell stable when its video moves
     * position.
     */
    override val identifier = videoViewData.id.toString()

}
