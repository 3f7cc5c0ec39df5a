package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * Base for featured rows that compare two teams on one stat. The first team maps to the left side
 * and the second team to the right.
 */
abstract class BaseFeaturedComparativeListItemViewModel(
    protected val comparativeStatsData: ComparativeStatsData,
    protected val comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
) : MutableListItemViewModel(), FeaturedComparativeListItemViewModel {

    /**
     * The identity is taken from the item data's toString, so two rows whose item data print the
     * same are treated as the same row.
     */
    override var comparableId: String = comparativeStatsItemData.toString()

    override val title: LabelViewModel = MutableRawValueLabelViewModel(comparativeStatsItemData.title)

    /**
     * When the team info or its logo URL is null, only the placeholder image can show.
     */
    override val leftTeamLogo = MutableRawValueImageViewModel(
        rawUrl = comparativeStatsData.firstTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    override val rightTeamLogo = MutableRawValueImageViewModel(
        rawUrl = comparativeStatsData.secondTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val leftFirstLabel: LabelViewModel = MutableRawValueLabelViewModel(comparativeStatsItemData.firstTeamLabel)
    override val rightFirstLabel: LabelViewModel = MutableRawValueLabelViewModel(comparativeStatsItemData.secondTeamLabel)

    /**
     * The chart is configured once, at construction, from the data passed in. Later changes to the
     * data do not reach it.
     */
    override val donutChart: MutableComparativeStatDonutChartViewModel = statDonutChart {
        configureDonutChart(this@BaseFeaturedComparativeListItemViewModel, this)
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) {
            return true
        }
        // The type check is needed before reading other's data fields.
        if (other !is BaseFeaturedComparativeListItemViewModel) {
            return false
        }
        // Two subclasses built from equal data still differ, since they render differently.
        if (this::class != other::class) {
            return false
        }
        // Content equality compares both the whole stats data and the single item. A change to
        // either team's info changes every row built from it.
        return comparativeStatsData == other.comparativeStatsData && comparativeStatsItemData == other.comparativeStatsItemData
    }

    private companion object {
        private fun configureDonutChart(model: BaseFeaturedComparativeListItemViewModel, donutChart: MutableComparativeStatDonutChartViewModel) {
            // A null team info or colour resolves to the default stat bar colour, so the chart
            // always gets a colour.
            donutChart.firstColor = model.comparativeStatsData.firstTeamInfo.resolveColor()
            donutChart.secondColor = model.comparativeStatsData.secondTeamInfo.resolveColor()
            donutChart.ratio = model.comparativeStatsItemData.ratio
            donutChart.firstRatio = model.comparativeStatsItemData.firstTeamRatio
            donutChart.secondRatio = model.comparativeStatsItemData.secondTeamRatio
        }
    }
}
