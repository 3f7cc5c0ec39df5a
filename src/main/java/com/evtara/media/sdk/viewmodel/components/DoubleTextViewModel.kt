package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Two labels shown together as one component.
 */
interface DoubleTextViewModel : ViewModel {
    val text1: LabelViewModel
    val text2: LabelViewModel
}
