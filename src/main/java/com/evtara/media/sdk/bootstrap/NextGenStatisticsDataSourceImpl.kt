package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenStatisticsResponseDataSource
import com.evtara.media.sdk.model.datacrunch.stats.NextGenStatisticsResponse

/**
 * Binds the expiring flow source to the statistics response type; adds no logic of its own.
 */
internal class NextGenStatisticsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenStatisticsResponse>(), NextGenStatisticsResponseDataSource
