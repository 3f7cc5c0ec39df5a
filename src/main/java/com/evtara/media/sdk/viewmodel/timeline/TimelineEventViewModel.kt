package com.evtara.media.sdk.viewmodel.timeline

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface TimelineEventViewModel : ViewModel {
    val playIds: List<Int>
    /**
     * Throws if playIds is empty, so callers must pass at least one id.
     */
    val notablePlayId: Int get() = playIds.first()

    val eventCount: LabelViewModel
    val eventImage: ImageViewModel
    val selectedImage: ImageViewModel
}
