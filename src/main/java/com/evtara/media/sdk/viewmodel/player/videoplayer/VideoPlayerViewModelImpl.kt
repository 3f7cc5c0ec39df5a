package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Adds no properties; the mutable base supplies all view model state.
 */
internal class VideoPlayerViewModelImpl : MutableViewModel(), VideoPlayerViewModel
