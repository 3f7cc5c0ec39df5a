package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.evtara.media.sdk.model.configuration.KeyedLabelWithTableData
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel

/**
 * Data is nullable so placeholder rows can be built for missing leaders.
 */
interface LeadersViewModelFactory {
    fun createLeaderViewModel(
        data: LeaderData?,
        teamLogoHidden: Boolean,
        useTeamColor: Boolean,
        listener: LeadersListener
    ): LeaderViewModel

    /**
     * itemIndex is passed through to the sub-leader view model as its position in the list.
     */
    fun createSubLeaderViewModel(data: LeaderData?, itemIndex: Int, listener: LeadersListener): SubLeaderViewModel

    fun createLeagueLeadersSectionViewModel(
        keyedLabel: KeyedLabelWithTableData,
        leadersDataList: MutableList<LeaderData>,
        listener: LeadersListener
    ): LeagueLeadersSectionViewModel
}
