package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.LeagueInjuriesDataSource
import com.evtara.media.sdk.datasource.LeagueLeadersDataSource
import com.evtara.media.sdk.datasource.PlayerBiosDataSource
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.LeaguePlayerBiosResponse
import com.evtara.media.sdk.repository.LeagueRepository
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * All three reads use REFRESH_CACHE, and the request id combines every parameter, so each sport,
 * league and URL has its own cache entry.
 */
@Single
internal class LeagueRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    playerBiosDataSourceType: PlayerBiosDataSource,
    leagueInjuriesDataSourceType: LeagueInjuriesDataSource,
    leagueLeadersDataSourceType: LeagueLeadersDataSource,
) : LeagueRepository {

    private val playerBiosDataSource = playerBiosDataSourceType

    private val leagueInjuriesDataSource = leagueInjuriesDataSourceType

    private val leagueLeadersDataSource = leagueLeadersDataSourceType

    /**
     * Any sport/league combination shares one entry per pair; the id uses the Sport's string form.
     */
    override fun fetchPlayerBios(
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<List<LeaguePlayerBiosResponse>, Throwable>> =
        playerBiosDataSource.read(
            ExecutableDataSourceRequest(
                cacheableId = "playerBios-$sportType-$leagueDatacrunchId",
                requestType = DataSourceRequest.Type.REFRESH_CACHE
            ) {
                gameStatusApi.fetchLeaguePlayerBios(
                    sportType = sportType,
                    leagueDatacrunchId = leagueDatacrunchId
                )
            }
        )

    /**
     * The URL is part of the id, so the same league fetched from two URLs is cached separately.
     */
    override fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<List<InjuriesResponse>, Throwable>> =
        leagueInjuriesDataSource.read(
            ExecutableDataSourceRequest(
                cacheableId = "league-injuries-$url-$sportType-$leagueDatacrunchId",
                requestType = DataSourceRequest.Type.REFRESH_CACHE
            ) {
                gameStatusApi.fetchLeagueInjuries(
                    url = url,
                    sportType = sportType,
                    leagueDatacrunchId = leagueDatacrunchId
                )
            }
        )

    /**
     * Result is a nested map of string keys to leader lists, passed through unchanged from the API
     * call.
     */
    override fun fetchLeagueLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<Map<String, Map<String, List<LeadersStatsResponse>>>, Throwable>> =
        leagueLeadersDataSource.read(
            ExecutableDataSourceRequest(
                cacheableId = "leaders-$url-$sportType-$leagueDatacrunchId",
                requestType = DataSourceRequest.Type.REFRESH_CACHE
            ) {
                gameStatusApi.fetchLeagueLeaders(
                    url = url,
                    sportType = sportType,
                    leagueDatacrunchId = leagueDatacrunchId
                )
            }
        )
}
