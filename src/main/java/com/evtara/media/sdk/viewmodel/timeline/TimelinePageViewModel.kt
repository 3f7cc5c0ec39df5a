package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface TimelinePageViewModel : ViewModel, RetryableViewModel, RefreshableViewModel {
    val content: TimelineContentViewModel
    /**
     * Replaces the width the timeline content lays itself out against.
     */
    fun setDeviceWidth(width: Int)
}
