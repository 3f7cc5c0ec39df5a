package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List item pairing a donut chart with value, leader, stat name and rank labels.
 */
interface RankedComparativeStatDonutChartViewModel : ListItemViewModel {
    val statDonutChart: ComparativeStatDonutChartViewModel
    val mainDonutLabel: LabelViewModel
    val secondaryDonutLabel: LabelViewModel
    val statNameLabel: LabelViewModel
    val rankingLabel: LabelViewModel
}
