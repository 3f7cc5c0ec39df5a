package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

internal class FeaturedComparativeListItemViewModelImpl(
    comparativeStatsData: ComparativeStatsData,
    comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
) : BaseFeaturedComparativeListItemViewModel(comparativeStatsData, comparativeStatsItemData) {

    override val leftSecondLabel: LabelViewModel
    override val rightSecondLabel: LabelViewModel

    /**
     * The unit is shown under both values; with no unit both labels are hidden.
     */
    init {
        val unit = comparativeStatsItemData.unit
        leftSecondLabel = MutableRawValueLabelViewModel(rawHidden = unit == null, rawText = unit ?: "")
        // Both sides share one view model instance, so they always show the same text.
        rightSecondLabel = leftSecondLabel
    }
}
