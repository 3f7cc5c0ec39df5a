package com.evtara.media.sdk.viewmodel

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A list section: one header item followed by its items.
 */
interface SectionViewModel : ViewModel {
    val header: ListItemViewModel
    val items: List<ListItemViewModel>
}
