package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * The left side holds the first team and the right side the second team.
 */
interface ComparativeStatBarViewModel : ViewModel {
    val ratio: Float
    val leftRatio: Float
    val rightRatio: Float
    val leftColor: Color
    val rightColor: Color
}
