package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Exposes sports statistics as a single list type regardless of which backend produced them.
 */
interface StatsRepositoryMapper {
    fun getStats(
        url: String,
        isNextGen: Boolean
    ): Publisher<DataState<List<StatisticsResponse>, Throwable>>

    fun getCompetitorStats(url: String): Publisher<DataState<List<StatisticsResponse>, Throwable>>
}
