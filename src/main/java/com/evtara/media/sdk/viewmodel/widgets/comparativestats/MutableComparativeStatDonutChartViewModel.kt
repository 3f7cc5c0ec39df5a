package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Donut defaults: no first color, no second color, every ratio at 1.
 */
class MutableComparativeStatDonutChartViewModel : MutableViewModel(), ComparativeStatDonutChartViewModel {
    override var firstColor: Color = Color.none
    override var firstRatio: Float = 1f
    override var secondColor: Color? = null
    override var secondRatio: Float = 1f
    override var ratio: Float = 1f
}
