package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData

/**
 * Callback that opens multiplex; VideoPlayerNavigationDelegate extends it, so its implementers
 * must provide it.
 */
interface MultiplexFeatureListener {
    fun launchMultiplex(multiplexNavigationData: MultiplexNavigationData)
}
