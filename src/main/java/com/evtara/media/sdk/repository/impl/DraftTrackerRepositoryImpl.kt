package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.DraftPickResponseDataSource
import com.evtara.media.sdk.datasource.DraftResponseDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse
import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.evtara.media.sdk.repository.DraftTrackerRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class DraftTrackerRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val draftResponseDataSource: DraftResponseDataSource,
    private val draftPickResponseDataSource: DraftPickResponseDataSource
) : DraftTrackerRepository {

    override fun getDraftPicks(
        sport: Sport,
        leagueDatacrunchId: String,
        season: Int
    ): Flow<DataState<DraftPickResponse, Throwable>> {
        // The cache id combines sport key, league id and season, so each season keeps its own
        // cache entry; entries count as stale after 5000 ms, keeping live draft picks close to
        // current.
        val pick = draftPickResponseDataSource.read(
            ExpiringExecutableDataSourceRequest(
                cacheableId = "${sport.customKey}-${leagueDatacrunchId}-$season",
                expiredInMilliseconds = 5000L,
                block = {
                    gameStatusApi.fetchDraftPicks(sport, leagueDatacrunchId, season)
                }
            )
        ).mapToValue()
        // Converts the reactive publisher to a Flow, so collection follows coroutine cancellation
        // rather than publisher subscription.
        return pick.asFlow()
    }

    override fun getDrafts(sport: Sport, leagueDatacrunchId: String): Flow<DataState<List<DraftResponse>, Throwable>> {
        // Without an expiry the draft list is cached per sport and league, so repeated calls may
        // reuse earlier data rather than refetch.
        return draftResponseDataSource.read(
            ExecutableDataSourceRequest(
                cacheableId = "${sport.customKey}-${leagueDatacrunchId}",
                block = {
                    gameStatusApi.fetchDrafts(sport, leagueDatacrunchId)
                }
            )
        ).asFlow()
    }

    companion object
}
