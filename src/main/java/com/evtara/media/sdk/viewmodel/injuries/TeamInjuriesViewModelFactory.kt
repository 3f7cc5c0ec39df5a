package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModelFactory
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener

/**
 * Builds the view models for injury rows and date section headers.
 */
interface TeamInjuriesViewModelFactory : SectionsViewModelFactory {
    fun createInjuryItemViewModels(
        injuries: List<InjuriesResponse.Injury>,
        leagueDatacrunchId: String,
        teamDetailsListener: TeamDetailsListener
    ): List<InjuryItemViewModel>

    /**
     * rawDate is the unparsed date string that a header is built from.
     */
    fun createSectionHeaderViewModel(rawDate: String): LabelListItemViewModel
}
