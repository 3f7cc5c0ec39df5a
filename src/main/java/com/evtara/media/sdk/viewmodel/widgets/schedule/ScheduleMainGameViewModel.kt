package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Row for the featured game: both team logos, with date, time, score and status labels shown by
 * event status.
 */
interface ScheduleMainGameViewModel : ScheduleGameViewModel {
    val leftTeamLogo: ImageViewModel
    val rightTeamLogo: ImageViewModel
    val date: LabelViewModel
    val broadcasterLogo: ImageViewModel
    val gameStatus: LabelViewModel
    val gameScore: LabelViewModel
    val gameTime: LabelViewModel
    val gamePageLabel: LabelViewModel
}
