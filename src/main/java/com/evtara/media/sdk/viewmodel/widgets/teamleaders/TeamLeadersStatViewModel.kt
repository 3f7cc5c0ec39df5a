package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One list row that compares a single stat between two players under a shared title.
 */
interface TeamLeadersStatViewModel : ListItemViewModel {
    val leftPlayer: TeamLeadersStatPlayerViewModel
    val rightPlayer: TeamLeadersStatPlayerViewModel
    val title: LabelViewModel
}
