package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData

/**
 * Creates stat row view models, so the widget can be given another row implementation.
 */
interface TeamLeadersViewModelFactory {
    fun createTeamLeadersStatViewModel(statData: TeamLeadersStatData): TeamLeadersStatViewModel
}
