package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Bar defaults to no colors and every ratio at 1 until set.
 */
internal class MutableComparativeStatBarViewModel : MutableViewModel(), ComparativeStatBarViewModel {
    override var leftColor: Color = Color.none
    override var rightColor: Color = Color.none
    override var leftRatio: Float = 1f
    override var rightRatio: Float = 1f
    override var ratio: Float = 1f
}
