package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.extensions.formatRatioAsPercentage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Header row for a team ratio stat, with one donut per team filled by that team's own ratio.
 */
internal class FeaturedDualComparativeListItemViewModelImpl(
    private val comparativeStatsData: ComparativeStatsData,
    private val comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
) : MutableListItemViewModel(), FeaturedDualComparativeListItemViewModel {
    /**
     * The identity comes from the item data's string form, so rows with equal item data share one
     * id.
     */
    override var comparableId: String = comparativeStatsItemData.toString()

    override val title: LabelViewModel = MutableRawValueLabelViewModel(comparativeStatsItemData.title)
    /**
     * The placeholder stands in when the first team has no info or no logo URL.
     */
    override val leftTeamLogo = MutableRawValueImageViewModel(
        comparativeStatsData.firstTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val rightTeamLogo = MutableRawValueImageViewModel(
        comparativeStatsData.secondTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * Each donut takes its team's colour and ratio, so the two charts are independent rather than
     * two halves of one whole.
     */
    override val leftDonutChart = statDonutChart {
        // resolveColor is called on a nullable team info, so a missing team still gets a colour.
        firstColor = comparativeStatsData.firstTeamInfo.resolveColor()
        ratio = comparativeStatsItemData.firstTeamRatio
    }

    override val rightDonutChart: ComparativeStatDonutChartViewModel = statDonutChart {
        firstColor = comparativeStatsData.secondTeamInfo.resolveColor()
        ratio = comparativeStatsItemData.secondTeamRatio
    }

    /**
     * Both sides use the same formatter, so their percentages agree with the donut ratios above.
     */
    override val leftPercentageLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.firstTeamRatio.formatRatioAsPercentage())
    override val rightPercentageLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.secondTeamRatio.formatRatioAsPercentage())

    override val leftValueLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.firstTeamLabel)
    override val rightValueLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = comparativeStatsItemData.secondTeamLabel)

    /**
     * Content is equal only when both the widget data and the item data are equal, so a change to
     * either team's info redraws the row.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is FeaturedDualComparativeListItemViewModelImpl) return false

        return comparativeStatsData == other.comparativeStatsData &&
            comparativeStatsItemData == other.comparativeStatsItemData
    }
}
