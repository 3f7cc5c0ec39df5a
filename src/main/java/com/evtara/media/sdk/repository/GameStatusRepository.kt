package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.widgets.ScheduleV2Response
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Contract for game event, tournament, schedule and per-event stats data.
 */
interface GameStatusRepository {
    /**
     * When nbPlayersToDisplay is null, no player count limit is passed along; it defaults to null.
     */
    fun getEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int? = null
    ): Publisher<DataState<SealedGameEventStatus.GameStatusEvent, Throwable>>

    /**
     * Tournaments also need an association, and playerIds may be null when no players are being
     * requested.
     */
    fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
        eventId: String,
        playerIds: String?,
        nbPlayersToDisplay: Int? = null
    ): Publisher<DataState<SealedGameEventStatus.GameStatusEvent, Throwable>>

    /**
     * Team stats and player stats take the same arguments but return different response types.
     */
    fun getEventTeamStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<CompetitorStatsResponse, Throwable>>

    fun getEventPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<TeamLeadersResponse, Throwable>>

    /**
     * The url here may be null, unlike the other per-event calls; requestType controls how the
     * request is served.
     */
    fun getEventVideoHighlights(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        requestType: DataSourceRequest.Type
    ): Publisher<DataState<List<EventVideoInfo.Value>, Throwable>>

    /**
     * Returns the schedule for a whole league season within one association.
     */
    fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String
    ): Publisher<DataState<List<ScheduleV2Response>, Throwable>>

    /**
     * Loads the timeline of happenings within one event.
     */
    fun fetchEventTimeline(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<EventTimelineResponse, Throwable>>

    /**
     * eventIds is a single string rather than a list, and maxNumberOfEvents caps how many events
     * are returned.
     */
    fun getEvents(
        sport: Sport,
        leagueDatacrunchId: String,
        eventIds: String,
        maxNumberOfEvents: Int
    ): Publisher<DataState<List<SealedGameEventStatus.GameStatusEvent>, Throwable>>
}
