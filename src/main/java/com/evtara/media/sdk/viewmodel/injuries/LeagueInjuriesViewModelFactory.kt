package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.usecase.impl.LeagueInjuriesUseCaseImpl
import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModelFactory
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener

internal interface LeagueInjuriesViewModelFactory : SectionsViewModelFactory {
    /**
     * May return fewer items than it is given: an implementation can skip injuries that have no
     * player.
     */
    fun createInjuryItemViewModels(
        competitorInjuries: List<LeagueInjuriesUseCaseImpl.CompetitorInjury>,
        teamDetailsListener: TeamDetailsListener
    ): List<InjuryItemViewModel>

    /**
     * Takes the date as raw text; parsing and formatting are left to the implementation.
     */
    fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel
}
