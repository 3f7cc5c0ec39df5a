package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.widgets.leaders.LeaderViewModel
import com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * One stat section: a header, the top leader, the remaining leaders as a list, and a footer
 * button.
 */
interface LeagueLeadersSectionViewModel : ListItemViewModel {
    val header: LabelViewModel
    val leader: LeaderViewModel
    val subLeaders: ListViewModel<SubLeaderViewModel>
    val footer: ButtonViewModel
}
