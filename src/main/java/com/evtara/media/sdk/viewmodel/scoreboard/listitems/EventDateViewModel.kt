package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One selectable date entry in a scoreboard date list.
 */
interface EventDateViewModel : ListItemViewModel {
    val selected: Boolean
    val title: LabelViewModel
    val subtitle: LabelViewModel
}
