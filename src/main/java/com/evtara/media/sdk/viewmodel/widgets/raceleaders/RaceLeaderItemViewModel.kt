package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Item shown in the race leaders list; isDarkerRow lets rows alternate background shade.
 */
interface RaceLeaderItemViewModel : ListItemViewModel {
    val isDarkerRow: Boolean
    val position: LabelViewModel
    val team: ImageViewModel
    val teamColor: Color
    val driver: LabelViewModel
    val leadingLaps: LabelViewModel
    val totalLeadingLaps: LabelViewModel
}
