package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

interface StartingGridListItemViewModel : ListItemViewModel {
    val colorAccent: Color
    val headshot: ImageViewModel
    /**
     * Position inside the owning group, not across the whole grid.
     */
    val index: Int
    val name: LabelViewModel
    val number: LabelViewModel
    val startingPosition: LabelViewModel
    val bestTime: LabelViewModel
    val teamLogo: ImageViewModel
}
