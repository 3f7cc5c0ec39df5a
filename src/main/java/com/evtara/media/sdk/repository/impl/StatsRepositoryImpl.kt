package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.StatisticsDataSource
import com.evtara.media.sdk.http.datacrunch.StatsApi
import com.evtara.media.sdk.repository.StatsRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import org.koin.core.annotation.Single

@Single
class StatsRepositoryImpl(
    private val statsApi: StatsApi,
    private val statisticsDataSourceType: StatisticsDataSource,
) : StatsRepository {
    /**
     * The URL is the cache key and cached data is used when present; these results are not
     * unwrapped with mapToValue.
     */
    override fun getStats(url: String) =
        statisticsDataSourceType.read(
            ExecutableDataSourceRequest(
                url,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                statsApi.fetchPlayerStats(url)
            },
        )
}
