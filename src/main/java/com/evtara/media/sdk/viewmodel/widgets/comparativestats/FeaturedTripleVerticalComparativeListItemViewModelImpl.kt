package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

internal class FeaturedTripleVerticalComparativeListItemViewModelImpl(private val comparativeStatsData: ComparativeStatsData) :
    MutableListItemViewModel(), FeaturedTripleVerticalComparativeListItemViewModel {

    /**
     * Uses only the first stat's string form; with no stats this becomes the text "null".
     */
    override var comparableId: String = comparativeStatsData.stats.firstOrNull().toString()
    override val topTeamLogo: MutableRawValueImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = comparativeStatsData.firstTeamInfo?.logoUrl,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
        )
    override val bottomTeamLogo: MutableRawValueImageViewModel =
        MutableRawValueImageViewModel(
            rawUrl = comparativeStatsData.secondTeamInfo?.logoUrl,
            rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
        )
    override val topTeamName: MutableRawValueLabelViewModel =
        MutableRawValueLabelViewModel(rawText = comparativeStatsData.firstTeamInfo?.teamName)
    override val bottomTeamName: MutableRawValueLabelViewModel =
        MutableRawValueLabelViewModel(rawText = comparativeStatsData.secondTeamInfo?.teamName)
    /**
     * At most three stats are shown; extra stats are dropped, fewer give a shorter list.
     */
    override val comparativeStats: ListViewModel<RegularComparativeStatListItemViewModel> =
        MutableRawValueListViewModel(comparativeStatsData.stats.take(3).map {
            // Each row also gets the whole data, not just its own stat.
            RegularComparativeStatListItemViewModelImpl(comparativeStatsData, it)
        })

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is FeaturedTripleVerticalComparativeListItemViewModelImpl) return false

        // Compares the full data, including stats beyond the three shown.
        return comparativeStatsData == other.comparativeStatsData
    }
}
