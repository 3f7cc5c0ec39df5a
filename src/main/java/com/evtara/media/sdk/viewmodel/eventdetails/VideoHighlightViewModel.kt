package com.evtara.media.sdk.viewmodel.eventdetails

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One list row in the highlights list, pairing a thumbnail and playback icon with title and
 * description labels.
 */
interface VideoHighlightViewModel : ListItemViewModel {
    val description: LabelViewModel
    val playbackIcon: ImageViewModel
    val thumbnail: ImageViewModel
    val title: LabelViewModel
}
