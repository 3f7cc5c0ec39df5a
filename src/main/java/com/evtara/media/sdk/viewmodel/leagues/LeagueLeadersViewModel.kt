package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen model for league leaders: a season type picker, a tab per stats group, and the leader
 * sections for the current picks.
 */
interface LeagueLeadersViewModel : ViewModel, RetryableViewModel, RefreshableViewModel {
    val seasonTypePicker: PickerViewModel<LeagueLeadersSeasonTypeData>
    val sectionSelector: TabListViewModel
    val leaders: ListViewModel<LeagueLeadersSectionViewModel>
    /**
     * Starts the initial tab selection; call once the screen is ready.
     */
    fun onReady()
}
