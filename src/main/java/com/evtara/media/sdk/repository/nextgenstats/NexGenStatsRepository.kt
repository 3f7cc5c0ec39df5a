package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.datacrunch.stats.NextGenStatisticsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenStatisticsCompetitorResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Each call returns a flow of loading, data or error states for the given stats url rather than a
 * single result.
 */
interface NexGenStatsRepository {

    /**
     * The url is passed through unchanged and also identifies the cached entry.
     */
    fun getCompetitorStats(url: String): Flow<DataState<NextGenStatisticsCompetitorResponse, Throwable>>

    fun getStats(url: String): Flow<DataState<NextGenStatisticsResponse, Throwable>>
}
