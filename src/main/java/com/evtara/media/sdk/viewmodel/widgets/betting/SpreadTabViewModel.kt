package com.evtara.media.sdk.viewmodel.widgets.betting

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One selectable spread tab: two team logos, column titles, and each team's value for the open,
 * closed and live lines.
 */
interface SpreadTabViewModel : ViewModel {

    /**
     * True when the tab was not selected at creation; the hidden state then never changes.
     */
    val alwaysHidden: Boolean

    val firstTeamLogo: ImageViewModel
    val secondTeamLogo: ImageViewModel

    val openTitle: LabelViewModel
    val closedTitle: LabelViewModel
    val liveTitle: LabelViewModel

    val firstTeamOpenValue: LabelViewModel
    val secondTeamOpenValue: LabelViewModel
    val firstTeamClosedValue: LabelViewModel
    val secondTeamClosedValue: LabelViewModel
    val firstTeamLiveValue: LabelViewModel
    val secondTeamLiveValue: LabelViewModel
}
