package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.usecase.widgets.ExpectedGoalsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

/**
 * Builds the row view models for the comparative stats list, one method per row kind.
 */
interface ComparativeStatsViewModelFactory {
    fun createFeaturedListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): FeaturedComparativeListItemViewModel

    fun createFeaturedDualListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): FeaturedDualComparativeListItemViewModel

    fun createFeaturedTripleVerticalListItemViewModel(
        comparativeStatsData: ComparativeStatsData
    ): FeaturedTripleVerticalComparativeListItemViewModel

    fun createFeaturedExpectedGoalsListItemViewModel(
        expectedGoalsData: ExpectedGoalsData,
        listener: WidgetsListener
    ): FeaturedExpectedGoalsListItemViewModel

    fun createRegularListItemViewModel(
        comparativeStatsData: ComparativeStatsData,
        comparativeStatsItemData: ComparativeStatsData.ComparativeStatsItemData
    ): RegularComparativeStatListItemViewModel

    fun createTeamHeaderListItemViewModel(
        comparativeStatsData: ComparativeStatsData
    ): TeamHeaderComparativeStatListItemViewModel
}
