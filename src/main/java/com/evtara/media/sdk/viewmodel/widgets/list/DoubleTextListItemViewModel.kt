package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface DoubleTextListItemViewModel : DoubleTextViewModel, ListItemViewModel {
    /**
     * Alternating row shading flag; set from the item's index.
     */
    val isDarkColor: Boolean
}
