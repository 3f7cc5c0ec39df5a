package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One past game: two team logos, the result, a betting label per team and an over/under label.
 */
interface LastGameWidgetResultViewModel : ViewModel {
    val firstTeam: ImageViewModel
    val secondTeam: ImageViewModel
    val result: LabelViewModel
    val firstTeamBetting: LabelViewModel
    val secondTeamBetting: LabelViewModel
    val overUnder: LabelViewModel
}
