package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * A text view model that also carries a color.
 */
interface VMDColorTextViewModel : VMDTextViewModel {
    val color: Color
}
