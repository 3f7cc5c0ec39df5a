package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface SectionsViewModelFactory {
    /**
     * Builds one section from a header and its items; the header is placed before the items when
     * flattened.
     */
    fun createSectionViewModel(header: ListItemViewModel, items: List<ListItemViewModel>): SectionViewModel
}
