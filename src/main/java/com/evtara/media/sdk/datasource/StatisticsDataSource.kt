package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-expiring request returning a plain list of StatisticsResponse with no expiry wrapper.
 */
interface StatisticsDataSource:
    DataSource<ExecutableDataSourceRequest<List<StatisticsResponse>>, List<StatisticsResponse>>
