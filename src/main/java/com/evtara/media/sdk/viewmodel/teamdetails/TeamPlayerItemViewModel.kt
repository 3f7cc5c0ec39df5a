package com.evtara.media.sdk.viewmodel.teamdetails

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Row in a team player list: name, description and photo.
 */
interface TeamPlayerItemViewModel : ListItemViewModel {
    val playerName: LabelViewModel
    val description: LabelViewModel
    val playerImage: ImageViewModel
}
