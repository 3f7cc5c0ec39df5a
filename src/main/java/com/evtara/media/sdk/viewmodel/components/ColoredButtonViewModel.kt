package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * A button that carries its own color in addition to button properties.
 */
interface ColoredButtonViewModel : ButtonViewModel {
    val color: Color
}
