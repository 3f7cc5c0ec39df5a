package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.TeamLeadersStatTypeConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

interface TeamLeadersWidgetUseCase {
    /**
     * Builds one comparison row per configured stat type from the event response;
     * leagueDatacrunchId and widgetsListener feed each player's image and tap action.
     */
    fun createStatsData(
        data: NextGenEventTeamLeadersResponse,
        config: List<TeamLeadersStatTypeConfiguration>,
        leagueDatacrunchId: String,
        widgetsListener: WidgetsListener
    ): List<TeamLeadersStatData>
}
