package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.StatisticsDataSource
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * The plain base holds the whole list of StatisticsResponse values as one item.
 */
internal class StatisticsDataSourceImpl : ExecutableDataSource<List<StatisticsResponse>>(),
    StatisticsDataSource
