package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData
import org.koin.core.annotation.Single

/**
 * Registered as a Koin singleton. It keeps no state, so every caller can share one instance.
 */
@Single
internal class TeamLeadersViewModelFactoryImpl : TeamLeadersViewModelFactory {
    override fun createTeamLeadersStatViewModel(statData: TeamLeadersStatData): TeamLeadersStatViewModel {
        return TeamLeadersStatViewModelImpl(statData)
    }
}
