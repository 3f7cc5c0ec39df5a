package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A header for one team: its name and logo, followed by three labelled counts.
 */
interface ShotsChartCountByPlayTypeViewModel : ViewModel {
    val teamShortName: LabelViewModel
    val teamLogo: ImageViewModel

    val shots: DoubleTextViewModel
    val shotsOnGoal: DoubleTextViewModel
    val goals: DoubleTextViewModel
}
