package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.GameStatusNextGenEntityDataSource
import com.evtara.media.sdk.datasource.GameStatusNextGenTournamentEntityDataSource
import com.evtara.media.sdk.datasource.NextGenEventPlayerStatsDataSource
import com.evtara.media.sdk.datasource.NextGenScheduleLeagueSeasonDataSource
import com.evtara.media.sdk.datasource.NextGenTournamentStatusDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.NextGenEventPlayerStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Single instance for the app, so every caller shares the cached state held by the data sources
 * passed in here.
 */
@Single
internal class NextGenGameStatusRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val gameStatusNextGenEntityDataSource: GameStatusNextGenEntityDataSource,
    private val gameStatusNextGenTournamentEntityDataSource: GameStatusNextGenTournamentEntityDataSource,
    private val eventPlayerStatsDataSource: NextGenEventPlayerStatsDataSource,
    private val scheduleLeagueSeasonDataSource: NextGenScheduleLeagueSeasonDataSource,
    private val tournamentStatusDataSource: NextGenTournamentStatusDataSource
) : NextGenGameStatusRepository {

    override fun getEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        number: Int?
    ): Flow<DataState<SealedGameEventStatus.NextGenGameStatus, Throwable>> {
        // The cache key joins sport, league, event and number with dashes. A null number is
        // interpolated as the text "null", so it gets its own cache entry apart from any numbered
        // request.
        return gameStatusNextGenEntityDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "${sport.customKey}-${leagueDatacrunchId}-${eventId}-${number}",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) {
                nextGenStatsApi.fetchEvent(sport, leagueDatacrunchId, eventId, number)
            }
        ).mapToValue()
    }

    override fun getEventPlayerStats(
        url: String,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenEventPlayerStats, Throwable>> {
        // The url leads the key, so the same event fetched from two urls is cached twice. A url
        // containing dashes can produce the same key as a different set of arguments.
        return eventPlayerStatsDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "$url-${sport.customKey}-${leagueDatacrunchId}-${eventId}",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) { nextGenStatsApi.fetchUrl(url, sport, leagueDatacrunchId, eventId) }
        ).mapToValue()
    }

    override fun getScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenScheduleV2Response>, Throwable>> {
        // Keyed by sport and league only. Every season schedule request for a league shares one
        // entry.
        return scheduleLeagueSeasonDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "${sport.customKey}-${leagueDatacrunchId}",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) { nextGenStatsApi.fetchScheduleLeagueSeason(sport, leagueDatacrunchId) }
        ).mapToValue()
    }

    override fun getTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        number: Int?
    ): Flow<DataState<SealedGameEventStatus.NextGenTournament, Throwable>> {
        // This key has the same shape as the one in getEvent, but it lives in a separate data
        // source, so tournament and game entries never collide.
        return gameStatusNextGenTournamentEntityDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "${sport.customKey}-${leagueDatacrunchId}-${eventId}-${number}",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) {
                nextGenStatsApi.fetchTournament(sport, leagueDatacrunchId, eventId, number)
            }
        ).mapToValue()
    }

    override fun getTournamentStatus(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Flow<DataState<NextGenTournamentStatus, Throwable>> {
        // There is no number in this key, so all statuses for one event share one entry.
        return tournamentStatusDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "${sport.customKey}-${leagueDatacrunchId}-${eventId}",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) {
                nextGenStatsApi.fetchTournamentStatus(sport, leagueDatacrunchId, eventId)
            }
        ).mapToValue()
    }

    companion object {
        /**
         * Expiry in milliseconds: a cached value older than 5000 ms (5 s) triggers a new fetch on
         * the next read.
         */
        private const val DEFAULT_EXPIRY = 5000L
    }
}
