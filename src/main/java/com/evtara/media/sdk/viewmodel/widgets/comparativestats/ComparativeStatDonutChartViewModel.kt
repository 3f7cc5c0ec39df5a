package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Only the second colour may be null.
 */
interface ComparativeStatDonutChartViewModel : ViewModel {
    val ratio: Float
    val firstRatio: Float
    val secondRatio: Float

    val firstColor: Color
    val secondColor: Color?
}
