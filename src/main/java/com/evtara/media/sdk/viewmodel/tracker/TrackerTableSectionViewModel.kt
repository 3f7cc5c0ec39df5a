package com.evtara.media.sdk.viewmodel.tracker

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Titled section of tracker rows of one row type, identifiable for list diffing, with its own
 * loading flag.
 */
interface TrackerTableSectionViewModel<T : TrackerRowViewModel> : VMDViewModel, VMDIdentifiableContent {
    val title: VMDTextViewModel
    val rows: VMDListViewModel<T>
    val isLoading: Boolean
}
