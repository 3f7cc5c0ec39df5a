package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for a video highlight thumbnail
 * @property thumbnail View model for the video preview when there is video highlight
 * @property playbackIcon View model for the playback icon
 * @property isAlwaysHidden true when the highlight is never shown
 */
interface VideoHighlightThumbnailViewModel : ViewModel {
    /**
     * Preview image of the highlight, used only when a video highlight exists.
     */
    val thumbnail: ImageViewModel
    val playbackIcon: ImageViewModel
    /**
     * Fixed for the life of the instance; callers can read it without subscribing to hidden.
     */
    val isAlwaysHidden: Boolean
}
