package com.evtara.media.sdk.viewmodel.widgets.betting

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One row of over/under odds: a title plus the over, total and under figures.
 */
interface OverUnderOddsViewModel : ViewModel {

    val title: LabelViewModel
    val overValue: LabelViewModel
    val totalValue: LabelViewModel
    val underValue: LabelViewModel
}
