package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * One side of a stat comparison row: a player's picture, name and stat value, drawn in the given
 * color.
 */
interface TeamLeadersStatPlayerViewModel : ViewModel {
    val color: Color
    val image: ImageViewModel
    val name: LabelViewModel
    val value: LabelViewModel
}
