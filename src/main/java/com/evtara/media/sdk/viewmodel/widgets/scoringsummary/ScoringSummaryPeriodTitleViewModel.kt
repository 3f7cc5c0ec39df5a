package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Title row for a period: name, details, each team's score and a collapse control.
 */
interface ScoringSummaryPeriodTitleViewModel : ListItemViewModel {
    val title: LabelViewModel
    val details: LabelViewModel
    val team1Name: LabelViewModel
    val team1Score: LabelViewModel
    val team2Name: LabelViewModel
    val team2Score: LabelViewModel
    /**
     * When true the period's rows are folded away; collapseIndicator toggles this.
     */
    val isCollapsed: Boolean
    val collapseIndicator: ButtonViewModel
    val teamLogo: ImageViewModel
}
