package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface WinProbabilityTeamDetailsViewModel : ViewModel {
    val firstTeamProbability: LabelViewModel
    val dash: LabelViewModel
    val secondTeamProbability: LabelViewModel
    val clock: LabelViewModel
    val period: LabelViewModel
    /**
     * Takes a horizontal position; the meaning of x is left to the implementation.
     */
    fun setCursorPosition(x: Float)
}
