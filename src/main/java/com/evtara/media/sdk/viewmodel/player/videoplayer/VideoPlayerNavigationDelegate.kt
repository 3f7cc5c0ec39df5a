package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Implementers must provide both the base navigation members and launchMultiplex.
 */
interface VideoPlayerNavigationDelegate : BaseNavigationDelegate, MultiplexFeatureListener
