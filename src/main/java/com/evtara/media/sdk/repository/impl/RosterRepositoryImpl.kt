package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.RosterDataSource
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.RosterRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class RosterRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val rosterDataSource: RosterDataSource
) : RosterRepository {

    override fun getRoster(url: String, sportsType: Sport, leagueDataCrunchId: String, competitorId: Int):
            Publisher<DataState<List<Map<String, String>>, Throwable>> {
        val request =
            ExecutableDataSourceRequest(
                cacheableId = gameStatusApi.resolveDatacrunchUrl(
                    url,
                    sportsType,
                    leagueDataCrunchId,
                    competitorId = competitorId
                ),
                requestType = DataSourceRequest.Type.REFRESH_CACHE
            ) {
                gameStatusApi.fetchTeamRoster(url, sportsType, leagueDataCrunchId, competitorId).map {
                    it.map {
                        // Null values are dropped per row so consumers see only present fields; a
                        // row whose values are all null becomes an empty map rather than being
                        // removed.
                        it.filterValuesNotNull()
                    }
                }
            }
        return rosterDataSource.read(request)
    }
}
