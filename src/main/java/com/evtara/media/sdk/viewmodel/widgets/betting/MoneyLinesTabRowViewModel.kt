package com.evtara.media.sdk.viewmodel.widgets.betting

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One money-lines row: a logo or a title, the open, closed and live values, and a movement arrow.
 */
interface MoneyLinesTabRowViewModel : ViewModel {
    val logo: ImageViewModel
    val title: LabelViewModel
    val openValue: LabelViewModel
    val closedValue: LabelViewModel
    val liveValue: LabelViewModel
    val movementImage: ImageViewModel
}
