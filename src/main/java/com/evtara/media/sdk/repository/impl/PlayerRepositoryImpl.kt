package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.PlayerBioDataSource
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.evtara.media.sdk.repository.PlayerRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class PlayerRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    playerBioDataSourceType: PlayerBioDataSource
) : PlayerRepository {
    /**
     * Held only in this field; the constructor parameter is not kept separately.
     */
    private val playerBioDataSource = playerBioDataSourceType
    override fun fetchBio(sportType: Sport, leagueDatacrunchId : String, playerId : Int): Publisher<DataState<PlayerBioResponse, Throwable>> =
        playerBioDataSource.read(
            request = ExecutableDataSourceRequest(cacheableId = "playerBio-${sportType.customKey}-$leagueDatacrunchId-$playerId", requestType = DataSourceRequest.Type.REFRESH_CACHE) {
                gameStatusApi.fetchPlayerBio(sportType, leagueDatacrunchId, playerId)
            }
        )
}
