package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One play row in the scoring summary list, shown either with a score or with a goal image.
 */
interface ScoringSummaryPlayViewModel : ListItemViewModel {
    val firstColumnLabel: LabelViewModel
    val team: ImageViewModel
    val play: LabelViewModel
    val conversionPlay: LabelViewModel
    val firstTeamScore: LabelViewModel
    val teamSeparator: LabelViewModel
    val secondTeamScore: LabelViewModel
    val goalImage: ImageViewModel
    /**
     * Lets the view alternate or set the row background without reading play data.
     */
    val isDarkBackground: Boolean
    val displayScore: Boolean
}
