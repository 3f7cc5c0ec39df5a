package com.evtara.media.sdk.viewmodel.widgets.notableplays

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * One row in the notable plays list, identified by playId.
 */
interface NotablePlayViewModel : ListItemViewModel {
    val playId: Int
    val teamImage: ImageViewModel
    val topLabel: LabelViewModel
    val middleLabel: LabelViewModel
    val bottomLabel: LabelViewModel
    val playButtonLogo: ImageViewModel
    val teamColor: Color
}
