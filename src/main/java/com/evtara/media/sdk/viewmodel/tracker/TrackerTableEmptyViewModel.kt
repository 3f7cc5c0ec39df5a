package com.evtara.media.sdk.viewmodel.tracker

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Content shown when a tracker table has no rows: an image and a message.
 */
interface TrackerTableEmptyViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val emptyMessage: VMDTextViewModel
}
