package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Row for a game of the followed competitor: opponent logo, a versus or at label, and a dark
 * background for finished games.
 */
interface ScheduleOtherGameViewModel : ScheduleGameViewModel {
    val date: LabelViewModel
    val versusLabel: LabelViewModel
    val teamLogo: ImageViewModel
    val broadcasterLogo: ImageViewModel
    val gameScore: LabelViewModel
    val gameTime: LabelViewModel
    val darkBackground: Boolean
}
