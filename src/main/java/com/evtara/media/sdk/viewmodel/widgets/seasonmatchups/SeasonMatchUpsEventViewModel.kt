package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One row of the season match-ups list; selected marks the event the page is already showing.
 */
interface SeasonMatchUpsEventViewModel : ListItemViewModel {
    val selected: Boolean
    val leftTeam: ImageViewModel
    val rightTeam: ImageViewModel
    val title: LabelViewModel
    val date: LabelViewModel
}
