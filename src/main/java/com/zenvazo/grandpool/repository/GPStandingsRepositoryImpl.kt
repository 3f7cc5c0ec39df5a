package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

/**
 * Reads standings through two cache-backed data sources, one for experts and one for paged global
 * standings.
 */
internal class GPStandingsRepositoryImpl(
    private val grandPoolApi: GPGrandPoolApi,
    private val expertStandingsDataSource: ExpiringExecutableFlowDataSource<List<Pooler>>,
    private val globalStandingsDataSource: ExpiringExecutableFlowDataSource<GPSearchResults<Pooler>>
) : GPStandingsRepository {

    override fun getExpertsStandings(): Flow<DataState<List<Pooler>, Throwable>> {
        return expertStandingsDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = grandPoolApi.expertsStandingsCacheableId,
                expiredInMilliseconds = 0,
                requestType = FlowDataSourceRequest.Type.REFRESH_CACHE
            ) {
                // Only the data payload is cached, not the response wrapper.
                grandPoolApi.getExpertsStandings().data
            }
        )
    }

    /**
     * The cache id is built from offset and limit, so each offset and limit pair gets its own
     * entry and pages never overwrite each other.
     */
    override fun getGlobalStandings(offset: Int, limit: Int): Flow<DataState<GPSearchResults<Pooler>, Throwable>> {
        return globalStandingsDataSource.readValue(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId = grandPoolApi.getGlobalStandingsCacheableId(offset, limit),
                expiredInMilliseconds = 0,
                requestType = FlowDataSourceRequest.Type.REFRESH_CACHE
            ) {
                grandPoolApi.getGlobalStandings(offset, limit)
            }
        )
    }

    companion object
}
