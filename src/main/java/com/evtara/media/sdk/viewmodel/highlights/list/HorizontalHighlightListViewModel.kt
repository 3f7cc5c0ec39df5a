package com.evtara.media.sdk.viewmodel.highlights.list

import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface HorizontalHighlightListViewModel : ListItemViewModel {
    val cellStyle: VideoHighlightItemViewModel.CellStyle
    val list: ListViewModel<VideoHighlightItemViewModel>
    /**
     * Lets callers skip the row outright instead of subscribing to hidden.
     */
    val isAlwaysHidden: Boolean // When true, the list is never shown
}
