package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Statistics come back as a list inside a DataState.
 */
interface StatsRepository {
    fun getStats(url: String): Publisher<DataState<List<StatisticsResponse>, Throwable>>
}
