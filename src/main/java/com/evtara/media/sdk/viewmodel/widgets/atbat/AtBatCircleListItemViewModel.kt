package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * One circle in a balls, strikes or outs row, drawn in a single colour.
 */
interface AtBatCircleListItemViewModel : ListItemViewModel {

    val color: Color
}
