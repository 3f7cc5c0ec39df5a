package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse

interface SeasonStatsPerPeriodWidgetUseCase {
    /**
     * Builds one team's figure from its stat compared with a reference team's; every input may be
     * null.
     */
    fun createTeamData(
        teamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        referenceTeamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        teamCompetitor: Competitor?,
        referenceTeamCompetitor: Competitor?
    ): SeasonStatsPerPeriodTeamData
}
