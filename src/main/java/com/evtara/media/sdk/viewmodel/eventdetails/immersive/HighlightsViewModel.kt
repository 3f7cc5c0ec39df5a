package com.evtara.media.sdk.viewmodel.eventdetails.immersive

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen state for immersive highlights: the list, plus an empty view for when there are none,
 * with refresh and retry support.
 */
interface HighlightsViewModel : ViewModel, RefreshableViewModel, RetryableViewModel {
    val emptyView: EmptyViewModel
    val highlights: ListViewModel<VideoHighlightViewModel>
}
