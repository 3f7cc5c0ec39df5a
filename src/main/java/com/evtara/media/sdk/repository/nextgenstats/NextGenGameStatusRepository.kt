package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.NextGenEventPlayerStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Game, tournament and schedule lookups, each returned as a flow of data states keyed by sport and
 * league id.
 */
interface NextGenGameStatusRepository {

    /**
     * A null nbPlayersToDisplay leaves the player count unset instead of limiting it.
     */
    fun getEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int? = null,
    ): Flow<DataState<SealedGameEventStatus.NextGenGameStatus, Throwable>>

    fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int? = null,
    ): Flow<DataState<SealedGameEventStatus.NextGenTournament, Throwable>>

    fun getTournamentStatus(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Flow<DataState<NextGenTournamentStatus, Throwable>>

    fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
    ): Flow<DataState<List<NextGenScheduleV2Response>, Throwable>>

    /**
     * Takes an explicit url in addition to the sport, league and event identifiers.
     */
    fun getEventPlayerStats(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Flow<DataState<NextGenEventPlayerStats, Throwable>>
}
