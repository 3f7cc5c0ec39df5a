package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

internal class TeamHeaderComparativeStatListItemViewModelImpl(
    private val comparativeStatsData: ComparativeStatsData
) : MutableListItemViewModel(), TeamHeaderComparativeStatListItemViewModel {
    /**
     * The id is the toString of the whole stats data, so any change in that data gives the header
     * a new identity.
     */
    override var comparableId: String = comparativeStatsData.toString()

    /**
     * When the first team info or its logo URL is null, the url is null and the team placeholder
     * image is used instead.
     */
    override val leftTeamLogo = MutableRawValueImageViewModel(
        rawUrl = comparativeStatsData.firstTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val rightTeamLogo = MutableRawValueImageViewModel(
        rawUrl = comparativeStatsData.secondTeamInfo?.logoUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if(this === other) {
            return true
        }

        if(other !is TeamHeaderComparativeStatListItemViewModelImpl) {
            return false
        }

        // The header depends only on the stats data, so equal data means nothing to redraw.
        return comparativeStatsData == other.comparativeStatsData
    }
}
