package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface TrackerViewModel : VMDViewModel {
    val table: TrackerTableViewModel
    val filter: TrackerFilterViewModel
    /**
     * Returns the filter identifiers as a single String rather than a list.
     */
    val filterIdentifiers: String
}
