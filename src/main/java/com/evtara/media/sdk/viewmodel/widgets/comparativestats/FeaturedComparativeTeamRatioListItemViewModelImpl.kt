package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.extensions.formatRatioAsPercentage
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Featured row whose second labels show each team's ratio as a percentage instead of a unit.
 */
internal class FeaturedComparativeTeamRatioListItemViewModelImpl(
    comparativeStatsData: ComparativeStatsData,
    comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
) : BaseFeaturedComparativeListItemViewModel(comparativeStatsData, comparativeStatsItemData) {

    override val leftSecondLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.firstTeamRatio.formatRatioAsPercentage())
    override val rightSecondLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.secondTeamRatio.formatRatioAsPercentage())
}
