package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultsViewModel

/**
 * Validates and builds the last-games widget content. The response may be null.
 */
interface LastGamesWidgetUseCase {
    fun isContentValid(data: MatchUpGamingResponse?): Boolean
    /**
     * The listener is handed to each built results view model.
     */
    fun createLastGames(
        data: MatchUpGamingResponse?,
        leagueDatacrunchId: String,
        listener: WidgetsListener,
        logoType: LogoType
    ): List<LastGameWidgetResultsViewModel>
}
