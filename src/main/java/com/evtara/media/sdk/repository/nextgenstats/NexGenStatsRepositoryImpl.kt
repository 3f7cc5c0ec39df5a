package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.NextGenStatisticsCompetitorsResponseDataSource
import com.evtara.media.sdk.datasource.NextGenStatisticsResponseDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.datacrunch.stats.NextGenStatisticsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenStatisticsCompetitorResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Single instance, so every caller shares the same two data sources and therefore the same cached
 * responses.
 */
@Single
internal class NexGenStatsRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenStatisticsResponseDataSource: NextGenStatisticsResponseDataSource,
    private val nextGenStatisticsCompetitorsResponseDataSource: NextGenStatisticsCompetitorsResponseDataSource
) : NexGenStatsRepository {
    /**
     * The url is both the cache key and the request target, so two calls with the same url share
     * one cached response for up to 5 minutes (300000 ms); USE_CACHE serves that copy instead of
     * calling the API again.
     */
    override fun getCompetitorStats(url: String) =
        nextGenStatisticsCompetitorsResponseDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                url,
                expiredInMilliseconds = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.fetchUrl(
                        url = url,
                    )
                }
            )
        ).mapToValue()

    /**
     * Same caching as competitor stats, but through its own data source, so a url used for both
     * methods keeps two separate cached entries.
     */
    override fun getStats(url: String) =
        nextGenStatisticsResponseDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                url,
                expiredInMilliseconds = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds,
                requestType = FlowDataSourceRequest.Type.USE_CACHE,
                block = {
                    nextGenStatsApi.fetchUrl(
                        url = url,
                    )
                }
            )
        ).mapToValue()
}
