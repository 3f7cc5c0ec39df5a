package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Declares no members; it serves as the view model type argument of
 * VideoPlayerViewModelController.
 */
interface VideoPlayerViewModel : ViewModel {
}
