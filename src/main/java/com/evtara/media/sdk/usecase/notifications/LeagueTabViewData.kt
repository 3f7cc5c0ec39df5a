package com.evtara.media.sdk.usecase.notifications

import com.evtara.media.sdk.model.configuration.LeagueTab
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.Flow

/**
 * Selection is a Flow, so equality of two instances also depends on comparing their Flow fields.
 */
data class LeagueTabViewData(
    val leagueTab: LeagueTab,
    val selected: Flow<Boolean>,
    val league: TeamEntity.League? = null,
    val logo: PilotRemoteImage? = null
)
