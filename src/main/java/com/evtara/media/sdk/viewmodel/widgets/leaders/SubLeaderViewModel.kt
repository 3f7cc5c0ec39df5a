package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface SubLeaderViewModel : ListItemViewModel {
    val name: LabelViewModel
    val rank: LabelViewModel
    val statValue: LabelViewModel
    val teamLogo: ImageViewModel
    /**
     * True for even item indexes, so rows alternate shading starting with a dark first row.
     */
    val darkBackground: Boolean
}
