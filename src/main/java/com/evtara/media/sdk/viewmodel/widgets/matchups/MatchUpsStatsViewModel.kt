package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One match-up row: the stat name with each team's value on its own side.
 */
interface MatchUpsStatsViewModel : ListItemViewModel {
    val leftTeamStats: LabelViewModel
    val name: LabelViewModel
    val rightTeamStats: LabelViewModel
}
