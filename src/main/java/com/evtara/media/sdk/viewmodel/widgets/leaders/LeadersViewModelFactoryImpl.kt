package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.evtara.media.sdk.model.configuration.KeyedLabelWithTableData
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersSectionViewModelImpl
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Passes itself as the section's factory so the section builds its leader rows through this same
 * factory.
 */
@Single
class LeadersViewModelFactoryImpl(
    private val i18N: I18N,
    private val colorResourceProvider: ColorResourceProvider
) : LeadersViewModelFactory {
    override fun createLeaderViewModel(
        data: LeaderData?,
        teamLogoHidden: Boolean,
        useTeamColor: Boolean,
        listener: LeadersListener
    ): LeaderViewModelImpl =
        LeaderViewModelImpl(data, teamLogoHidden, useTeamColor, listener, colorResourceProvider)

    override fun createSubLeaderViewModel(
        data: LeaderData?,
        itemIndex: Int,
        listener: LeadersListener
    ): SubLeaderViewModel = SubLeaderViewModelImpl(data, itemIndex, listener)

    /**
     * Title and table navigation both come from the same keyed label, so they stay paired.
     */
    override fun createLeagueLeadersSectionViewModel(
        keyedLabel: KeyedLabelWithTableData,
        leadersDataList: MutableList<LeaderData>,
        listener: LeadersListener
    ): LeagueLeadersSectionViewModel =
        LeagueLeadersSectionViewModelImpl(
            i18N = i18N,
            statHeaderName = keyedLabel.label,
            leadersDataList = leadersDataList,
            leadersViewModelFactory = this,
            listener = listener,
            tableNavigationData = keyedLabel.tableNavigationData
        )
}
