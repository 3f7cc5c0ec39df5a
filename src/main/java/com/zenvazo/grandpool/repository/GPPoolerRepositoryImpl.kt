package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.GPPoolerRegistration
import com.zenvazo.grandpool.model.GPUpdatePoolerPreferencesRequest
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.search.GPSearchPooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

/**
 * Poolers fetched by id and by user id share one data source, each under its own cache key.
 */
class GPPoolerRepositoryImpl(
        private val grandPoolApi: GPGrandPoolApi,
        private val poolerDataSource: ExpiringExecutableFlowDataSource<Pooler>,
        private val poolDataSource: ExpiringExecutableFlowDataSource<Pool>,
        private val searchPoolersDataSource: ExpiringExecutableFlowDataSource<GPSearchResults<GPSearchPooler>>) : GPPoolerRepository {

    /**
     * Any failure, including the API throwing, becomes DataState.error rather than propagating to
     * the caller.
     */
    override suspend fun createPooler(poolerRegistration: GPPoolerRegistration): DataState<Pooler, Throwable> {
        return try {
            val pooler = grandPoolApi.createPooler(poolerRegistration)
            DataState.data<_, Throwable>(pooler)
        } catch (e: Throwable) {
            DataState.error<_, Throwable>(e)
        }
    }

    override suspend fun clearPoolerCache(userId: String) {
        poolerDataSource.delete(grandPoolApi.getPoolerCacheableId(userId))
    }

    override suspend fun updatePoolerPreferences(poolerId: Int, request: GPUpdatePoolerPreferencesRequest): DataState<Unit, Throwable> {
        return try {
            grandPoolApi.updatePoolerPreferences(poolerId, request)
            // The whole pooler cache is cleared, not one key, because the same pooler may be
            // cached under both its id and its user id. This runs only after the API call
            // succeeds, so a failed update keeps the cached data.
            poolerDataSource.clear()
            DataState.data(Unit)
        } catch (e: Throwable) {
            DataState.error(e)
        }
    }

    override fun fetchPoolerById(poolerId: Int, refreshCache: Boolean): Flow<DataState<Pooler, Throwable>> {
        return poolerDataSource.readValue(
                ExpiringExecutableFlowDataSourceRequest(
                        grandPoolApi.getPoolerCacheableId(poolerId.toString()),
                        5000L, // FIXME Use long expiration
                        if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                ) {
                    grandPoolApi.getPooler(poolerId)
                }
        )
    }

    override fun fetchPoolerByUserId(userId: String, refreshCache: Boolean): Flow<DataState<Pooler, Throwable>> {
        return poolerDataSource.readValue(
                ExpiringExecutableFlowDataSourceRequest(
                        grandPoolApi.getPoolerCacheableId(userId),
                        5000L, // FIXME Use long expiration
                        if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                ) {
                    grandPoolApi.getPooler(userId)
                }
        )
    }

    /**
     * A null expertId is passed through both to the cache key and to the API call, so it gets its
     * own entry.
     */
    override fun fetchPool(refreshCache: Boolean, expertId: Int?): Flow<DataState<Pool, Throwable>> {
        return poolDataSource.readValue(
                ExpiringExecutableFlowDataSourceRequest(
                        grandPoolApi.getPoolCacheableId(expertId),
                        5000L, // FIXME Use long expiration
                        if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                ) {
                    grandPoolApi.getPool(expertId)
                }
        )
    }

    override fun searchPoolers(searchText: String, offset: Int, limit: Int): Flow<DataState<GPSearchResults<GPSearchPooler>, Throwable>> {
        return searchPoolersDataSource.readValue(
                ExpiringExecutableFlowDataSourceRequest(
                        grandPoolApi.getSearchPoolersCacheableId(searchText, offset, limit),
                        5000L,
                        FlowDataSourceRequest.Type.REFRESH_CACHE
                ) {
                    grandPoolApi.searchPoolers(searchText, offset, limit)
                }
        )
    }

    companion object
}
