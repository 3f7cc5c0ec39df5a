package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Featured header row giving each team its own donut chart, percentage and raw value.
 */
interface FeaturedDualComparativeListItemViewModel : ComparativeStatListItemViewModel {
    val title: LabelViewModel
    val leftTeamLogo: ImageViewModel
    val rightTeamLogo: ImageViewModel
    val leftDonutChart: ComparativeStatDonutChartViewModel
    val rightDonutChart: ComparativeStatDonutChartViewModel
    val leftPercentageLabel: LabelViewModel
    val rightPercentageLabel: LabelViewModel
    val leftValueLabel: LabelViewModel
    val rightValueLabel: LabelViewModel
}
