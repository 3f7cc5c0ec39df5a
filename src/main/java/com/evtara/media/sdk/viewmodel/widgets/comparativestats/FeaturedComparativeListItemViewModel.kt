package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Featured header row with one donut chart between two team logos and two label pairs.
 */
interface FeaturedComparativeListItemViewModel : ComparativeStatListItemViewModel {
    val title: LabelViewModel
    val leftTeamLogo: ImageViewModel
    val rightTeamLogo: ImageViewModel
    val donutChart: ComparativeStatDonutChartViewModel
    val leftFirstLabel: LabelViewModel
    val rightFirstLabel: LabelViewModel
    val leftSecondLabel: LabelViewModel
    val rightSecondLabel: LabelViewModel
}
