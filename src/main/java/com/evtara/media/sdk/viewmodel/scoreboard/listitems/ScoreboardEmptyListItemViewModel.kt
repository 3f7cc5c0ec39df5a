package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List placeholder shown when a scoreboard has nothing to list.
 */
interface ScoreboardEmptyListItemViewModel : ListItemViewModel {
    val image: ImageViewModel
    val title: LabelViewModel
}
