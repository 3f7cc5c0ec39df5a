package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

internal class RegularComparativeStatListItemViewModelImpl(
    private val comparativeStatsData: ComparativeStatsData,
    private val comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
) : MutableListItemViewModel(), RegularComparativeStatListItemViewModel {
    /**
     * The id comes from the item data's toString, so two rows with equal data string forms share
     * an id and are treated as the same row when the list diffs.
     */
    override var comparableId: String = comparativeStatsItemData.toString()

    private val titleLabel = MutableRawValueLabelViewModel(comparativeStatsItemData.title)
    override val title by ::titleLabel

    override val leftLabel = MutableRawValueLabelViewModel(comparativeStatsItemData.firstTeamLabel)
    override val rightLabel = MutableRawValueLabelViewModel(comparativeStatsItemData.secondTeamLabel)

    /**
     * The two bar colours come from the shared team info, while the ratios come from this row's
     * item data.
     */
    override val statBar = statBar {
        leftColor = comparativeStatsData.firstTeamInfo.resolveColor()
        rightColor = comparativeStatsData.secondTeamInfo.resolveColor()
        ratio = comparativeStatsItemData.ratio
        leftRatio = comparativeStatsItemData.firstTeamRatio
        rightRatio = comparativeStatsItemData.secondTeamRatio
    }

    /**
     * A short check against itself skips the data comparison. Any other list item type never
     * counts as the same content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if(this === other) {
            return true
        }

        if(other !is RegularComparativeStatListItemViewModelImpl) {
            return false
        }

        // Content is equal only when both the shared stats data and this row's item data match. A
        // change to either team's info therefore redraws every row, because the bar colours come
        // from it.
        return comparativeStatsData == other.comparativeStatsData && comparativeStatsItemData == other.comparativeStatsItemData
    }
}
