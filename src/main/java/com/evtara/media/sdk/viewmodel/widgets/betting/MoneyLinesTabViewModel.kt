package com.evtara.media.sdk.viewmodel.widgets.betting

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The three rows are first team, draw and second team, under the open, closed and live column
 * titles.
 */
interface MoneyLinesTabViewModel : ViewModel {
    val alwaysHidden: Boolean

    val firstTeamRowViewModel: MoneyLinesTabRowViewModel
    val drawRowViewModel: MoneyLinesTabRowViewModel
    val secondTeamRowViewModel: MoneyLinesTabRowViewModel

    val openTitle: LabelViewModel
    val closedTitle: LabelViewModel
    val liveTitle: LabelViewModel
}
