package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodTeamData
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Builds one team row of the season stats widget from a competitor and its stats.
 */
interface SeasonStatsPerPeriodViewModelFactory {
    /**
     * Competitor may be null; the row still renders with default color, placeholder icon and null
     * id.
     */
    fun createTeamViewModel(
        competitor: Competitor?,
        teamData: SeasonStatsPerPeriodTeamData,
        action: ViewModelAction,
        hidden: Boolean,
        logoType: LogoType
    ): SeasonStatsPerPeriodTeamViewModel
}
