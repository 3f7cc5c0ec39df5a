package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.usecase.widgets.ExpectedGoalsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so the factory must hold no per-widget state.
 */
@Single
internal class ComparativeStatsViewModelFactoryImpl : ComparativeStatsViewModelFactory {
    override fun createFeaturedListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): FeaturedComparativeListItemViewModel = if (comparativeStatsItemData.isTeamRatio) {
        FeaturedComparativeTeamRatioListItemViewModelImpl(comparativeStatsData, comparativeStatsItemData)
    } else {
        FeaturedComparativeListItemViewModelImpl(comparativeStatsData, comparativeStatsItemData)
    }

    override fun createFeaturedDualListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): FeaturedDualComparativeListItemViewModel = FeaturedDualComparativeListItemViewModelImpl(comparativeStatsData, comparativeStatsItemData)

    override fun createFeaturedTripleVerticalListItemViewModel(
        comparativeStatsData: ComparativeStatsData
    ): FeaturedTripleVerticalComparativeListItemViewModel = FeaturedTripleVerticalComparativeListItemViewModelImpl(comparativeStatsData)

    override fun createFeaturedExpectedGoalsListItemViewModel(
        expectedGoalsData: ExpectedGoalsData,
        listener: WidgetsListener
    ): FeaturedExpectedGoalsListItemViewModel = FeaturedExpectedGoalsListItemViewModelImpl(expectedGoalsData, listener)

    override fun createRegularListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): RegularComparativeStatListItemViewModel = RegularComparativeStatListItemViewModelImpl(comparativeStatsData, comparativeStatsItemData)

    override fun createTeamHeaderListItemViewModel(
        comparativeStatsData: ComparativeStatsData
    ): TeamHeaderComparativeStatListItemViewModel = TeamHeaderComparativeStatListItemViewModelImpl(comparativeStatsData)
}
