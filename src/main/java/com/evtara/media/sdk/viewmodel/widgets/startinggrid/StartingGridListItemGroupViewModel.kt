package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One row of the starting grid holding several entries.
 */
interface StartingGridListItemGroupViewModel : ListItemViewModel {
    val items: List<StartingGridListItemViewModel>
}
