package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

/**
 * Serves the injured-player list from a single cache entry keyed by the API's injuries id, so
 * every caller shares one cached list.
 */
class GPInjuriesRepositoryImpl(
        private val grandPoolApi: GPGrandPoolApi,
        private val injuriesDataSource: ExpiringExecutableFlowDataSource<List<GPInjuredPlayer>>) : GPInjuriesRepository {

    override fun fetchInjuredPlayers(refreshCache: Boolean): Flow<DataState<List<GPInjuredPlayer>, Throwable>> {
        return injuriesDataSource.readValue(
                ExpiringExecutableFlowDataSourceRequest(
                        grandPoolApi.injuriesCacheableId,
                        5000L, // FIXME Use proper caching time
                        if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
                ) {
                    grandPoolApi.getInjuries()
                }
        )
    }

    companion object
}
