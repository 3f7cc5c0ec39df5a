package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData

/**
 * Use case for a Starting Lineup Widget.
 */
interface StartingLineupWidgetUseCase {
    /**
     * Creates a [PlayerDetailsData] from a [StartingLineupResponse.StartingLineup].
     *
     * @param startingLineup starting lineup to build the data from.
     * @param sportType sport of the lineup.
     * @param logoType type of logo to use.
     */
    fun createPlayerDetailsData(
        startingLineup: StartingLineupResponse.StartingLineup?,
        sportType: Sport,
        logoType: LogoType,
    ): PlayerDetailsData
}
