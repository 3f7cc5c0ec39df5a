package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * Each method returns the data wrapped in DataState, so loading and error states reach the caller
 * alongside values.
 */
@Suppress("TooManyFunctions")
interface SportEventsRepositoryMapper {
    fun getEvents(
        leagueDatacrunchId: String,
        eventIds: String,
        maxNumberOfEvents: Int,
    ): Publisher<DataState<List<SealedGameEventStatus>, Throwable>>

    /**
     * This overload takes raw league and event ids. nextGenEventId is a separate optional id next
     * to eventId.
     */
    fun getEvent(
        leagueId: String,
        eventId: String,
        maximumNumberOfPlayers: Int? = null,
        nextGenEventId: String? = null,
    ): Publisher<DataState<SealedGameEventStatus, Throwable>>

    /**
     * This overload takes the league entity rather than its id, with nbPlayersToDisplay in place
     * of maximumNumberOfPlayers.
     */
    fun getEvent(
        league: TeamEntity.League,
        eventId: String,
        nbPlayersToDisplay: Int? = null,
    ): Publisher<DataState<SealedGameEventStatus, Throwable>>

    /**
     * Returns the player-event variant of the status. playerIds is an optional string.
     */
    fun getTournament(
        leagueId: String,
        eventId: String,
        playerIds: String? = null,
        maximumNumberOfPlayers: Int? = null,
        nextGenEventId: String? = null,
    ): Publisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>

    /**
     * Here playerIds must be passed explicitly, even though it may be null.
     */
    fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
        eventId: String,
        playerIds: String?,
        nbPlayersToDisplay: Int? = null,
    ): Publisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>

    /**
     * Unlike most methods here, this returns a Flow rather than a Publisher.
     */
    fun getTournamentStatus(
        leagueId: String,
        eventId: String,
        playerIds: String? = null,
        maximumNumberOfPlayers: Int? = null,
    ): Flow<DataState<NextGenTournamentStatus, Throwable>>

    /**
     * url is nullable here, unlike the stats methods below. requestType sets how the data source
     * handles the request.
     */
    fun getEventVideoHighlights(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        requestType: DataSourceRequest.Type,
    ): Publisher<DataState<List<EventVideoInfo.Value>, Throwable>>

    fun getEventTeamStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<CompetitorStatsResponse, Throwable>>

    fun getEventPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<TeamLeadersResponse, Throwable>>

    fun fetchEventTimeline(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ): Publisher<DataState<EventTimelineResponse, Throwable>>

    /**
     * Returns a Flow holding a list of next-gen schedule responses.
     */
    fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
    ): Flow<DataState<List<NextGenScheduleV2Response>, Throwable>>
}
