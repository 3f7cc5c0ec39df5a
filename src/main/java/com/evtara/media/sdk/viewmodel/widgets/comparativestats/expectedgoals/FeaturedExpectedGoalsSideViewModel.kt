package com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals

import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * This is one team's side of the featured expected goals widget, with its logo, a donut chart and
 * three label pairs.
 */
interface FeaturedExpectedGoalsSideViewModel : ViewModel {
    val teamLogo: ImageViewModel
    val donutChart: ComparativeStatDonutChartViewModel
    val totalLabels: DoubleTextViewModel
    val openPlayLabels: DoubleTextViewModel
    val setPlayLabels: DoubleTextViewModel
}
