package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface GameFlowChartLegendViewModel : ViewModel {
    val chanceToScoreLabel: LabelViewModel
    val shotsImage: ImageViewModel
    val shotsLabel: LabelViewModel
    val shotsOnGoalImage: ImageViewModel
    val shotsOnGoalLabel: LabelViewModel
}
