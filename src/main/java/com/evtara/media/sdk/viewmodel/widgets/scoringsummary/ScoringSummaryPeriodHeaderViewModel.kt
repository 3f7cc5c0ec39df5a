package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Column header row for one period; displayTeams chooses between team abbreviations and the single
 * team column.
 */
interface ScoringSummaryPeriodHeaderViewModel : ListItemViewModel {
    val displayTeams: Boolean

    val firstColumnTitle: LabelViewModel

    val team: LabelViewModel

    val firstTeam: LabelViewModel

    val teamSeparator: LabelViewModel

    val secondTeam: LabelViewModel
}
