package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Header shown above the match-up stat rows: the current line and both team logos.
 */
interface MatchUpsHeaderStatsViewModel : ViewModel {
    val currentLine: LabelViewModel
    val currentLineTitle: LabelViewModel
    val leftTeamLogo: ImageViewModel
    val rightTeamLogo: ImageViewModel
}
