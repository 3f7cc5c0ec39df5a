package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

interface MatchUpsUseCase {
    /**
     * Produces the matchup layout for one sport, using the given logo type for team images.
     */
    fun createMatchUpsData(
        data: MatchUpGamingResponse,
        sportType: Sport,
        listener: WidgetsListener,
        leagueDataCrunchId: String,
        logoType: LogoType
    ): MatchUpsData
}
