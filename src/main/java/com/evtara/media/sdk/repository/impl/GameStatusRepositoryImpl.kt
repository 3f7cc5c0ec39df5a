package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.EventHighlightsDataSource
import com.evtara.media.sdk.datasource.EventPlayerStatsDataSource
import com.evtara.media.sdk.datasource.EventTeamStatsDataSource
import com.evtara.media.sdk.datasource.EventTimelineDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.GameStatusDataSource
import com.evtara.media.sdk.datasource.GameStatusListDataSource
import com.evtara.media.sdk.datasource.ScheduleLeagueSeasonDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.widgets.ScheduleV2Response
import com.evtara.media.sdk.repository.GameStatusRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Every read except highlights is cached for 5 * 1000 = 5000 ms with USE_CACHE, so repeated calls
 * within five seconds reuse the stored value.
 */
@Single
class GameStatusRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val gameStatusDataSource: GameStatusDataSource,
    private val gameStatusesDataSource: GameStatusListDataSource,
    private val eventHighlightsDataSource: EventHighlightsDataSource,
    private val eventPlayerStatsDataSource: EventPlayerStatsDataSource,
    private val eventTeamStatsDataSource: EventTeamStatsDataSource,
    private val scheduleLeagueSeasonDataSource: ScheduleLeagueSeasonDataSource,
    private val eventTimelineDataSource: EventTimelineDataSource
) : GameStatusRepository {

    /**
     * The resolved request URL serves as the cache key, so each distinct endpoint gets its own
     * entry.
     */
    override fun fetchEventTimeline(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<EventTimelineResponse, Throwable>> = eventTimelineDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = gameStatusApi.resolveDatacrunchUrl(url, sportType, leagueDatacrunchId, eventId),
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadEventTimeline(this, url, sportType, leagueDatacrunchId, eventId) }
        )
    ).mapToValue()

    /**
     * The key is built only from eventId and nbPlayersToDisplay, so the same event requested with
     * a different sport or league reuses the cached entry for five seconds. A null count gives the
     * key "<eventId>-null", which is distinct from any number.
     */
    override fun getEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int?
    ): Publisher<DataState<SealedGameEventStatus.GameStatusEvent, Throwable>> = gameStatusDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = "$eventId-$nbPlayersToDisplay",
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadEvent(this, sport, leagueDatacrunchId, eventId, nbPlayersToDisplay) }
        )
    ).mapToValue()

    /**
     * Keyed by eventId alone: url, sport and league do not take part in the key, so a second call
     * for the same event within five seconds returns the first result even if those values differ.
     */
    override fun getEventPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<TeamLeadersResponse, Throwable>> = eventPlayerStatsDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = eventId,
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadTeamLeaders(this, url, sportType, leagueDatacrunchId, eventId) }
        )
    ).mapToValue()

    /**
     * Same keying as player stats: only eventId, in a separate data source, so it never collides
     * with the player-stats entries.
     */
    override fun getEventTeamStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<CompetitorStatsResponse, Throwable>> = eventTeamStatsDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = eventId,
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadEventTeamStats(this, url, sportType, leagueDatacrunchId, eventId) }
        )
    ).mapToValue()

    /**
     * Unlike the other reads there is no expiry and no mapToValue; the caller's requestType
     * decides whether the cache is used, and the DataState is passed on unchanged.
     */
    override fun getEventVideoHighlights(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        requestType: DataSourceRequest.Type,
    ): Publisher<DataState<List<EventVideoInfo.Value>, Throwable>> = eventHighlightsDataSource.read(
        ExecutableDataSourceRequest(
            cacheableId = eventId,
            requestType = requestType,
            block = { loadEventVideoHighlights(this, url, sport, leagueDatacrunchId, eventId) }
        )
    )

    /**
     * eventIds is a single string, so the same ids in another order make a different key and a
     * separate fetch.
     */
    override fun getEvents(
        sport: Sport,
        leagueDatacrunchId: String,
        eventIds: String,
        maxNumberOfEvents: Int
    ): Publisher<DataState<List<SealedGameEventStatus.GameStatusEvent>, Throwable>> = gameStatusesDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = "$eventIds-$maxNumberOfEvents",
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadEvents(this, sport, leagueDatacrunchId, eventIds, maxNumberOfEvents) }
        )
    ).mapToValue()

    /**
     * Sport, league and association all go into the key, so each season schedule is cached
     * separately for five seconds.
     */
    override fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String
    ): Publisher<DataState<List<ScheduleV2Response>, Throwable>> = scheduleLeagueSeasonDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = "scheduleLeagueSeason-$sport-$leagueDatacrunchId-$association",
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadScheduleV2(this, sport, leagueDatacrunchId, association) }
        )
    ).mapToValue()

    /**
     * Shares gameStatusDataSource with getEvent; the "tournament-" prefix keeps these keys apart
     * from the "<eventId>-<count>" keys. playerIds is not in the key, so calls that differ only in
     * playerIds share one entry.
     */
    override fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
        eventId: String,
        playerIds: String?,
        nbPlayersToDisplay: Int?
    ): Publisher<DataState<SealedGameEventStatus.GameStatusEvent, Throwable>> = gameStatusDataSource.read(
        ExpiringExecutableDataSourceRequest(
            cacheableId = "tournament-$association-$eventId-$nbPlayersToDisplay",
            expiredInMilliseconds = 5 * 1000L,
            requestType = DataSourceRequest.Type.USE_CACHE,
            block = { loadTournament(this, sport, leagueDatacrunchId, association, eventId, playerIds, nbPlayersToDisplay) }
        )
    ).mapToValue()

    /**
     * The loaders take the repository explicitly and only forward their arguments to gameStatusApi
     * unchanged.
     */
    companion object {

        private fun loadEvent(
            self: GameStatusRepositoryImpl,
            sport: Sport,
            leagueDatacrunchId: String,
            eventId: String,
            nbPlayersToDisplay: Int?
        ) = self.gameStatusApi.fetchEvent(
            sport,
            leagueDatacrunchId,
            eventId,
            nbPlayersToDisplay
        )

        private fun loadEventTimeline(
            self: GameStatusRepositoryImpl,
            url: String,
            sportType: Sport,
            leagueDatacrunchId: String,
            eventId: String
        ) = self.gameStatusApi.fetchEventTimeline(
            url,
            sportType,
            leagueDatacrunchId,
            eventId
        )

        private fun loadTeamLeaders(
            self: GameStatusRepositoryImpl,
            url: String,
            sportType: Sport,
            leagueDatacrunchId: String,
            eventId: String
        ) = self.gameStatusApi.fetchTeamLeaders(url, sportType, leagueDatacrunchId, eventId)

        private fun loadEventTeamStats(
            self: GameStatusRepositoryImpl,
            url: String,
            sportType: Sport,
            leagueDatacrunchId: String,
            eventId: String
        ) = self.gameStatusApi.fetchEventTeamStatsInfo(url, sportType, leagueDatacrunchId, eventId)

        private fun loadEventVideoHighlights(
            self: GameStatusRepositoryImpl,
            url: String?,
            sport: Sport,
            leagueDatacrunchId: String,
            eventId: String
        ) = self.gameStatusApi.fetchEventVideoHighlights(url, sport, leagueDatacrunchId, eventId)

        private fun loadEvents(
            self: GameStatusRepositoryImpl,
            sport: Sport,
            leagueDatacrunchId: String,
            eventIds: String,
            maxNumberOfEvents: Int
        ) = self.gameStatusApi.fetchEvents(sport, leagueDatacrunchId, eventIds, maxNumberOfEvents)

        private fun loadScheduleV2(
            self: GameStatusRepositoryImpl,
            sport: Sport,
            leagueDatacrunchId: String,
            association: String
        ) = self.gameStatusApi.fetchScheduleV2(sport, leagueDatacrunchId, association)

        private fun loadTournament(
            self: GameStatusRepositoryImpl,
            sport: Sport,
            leagueDatacrunchId: String,
            association: String,
            eventId: String,
            playerIds: String?,
            nbPlayersToDisplay: Int?
        ) = self.gameStatusApi.fetchTournament(
            sport,
            leagueDatacrunchId,
            association,
            eventId,
            playerIds,
            nbPlayersToDisplay
        )
    }
}
