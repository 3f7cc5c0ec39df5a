package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Expiring source holding competitor stats.
 */
interface CompetitorStatsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<CompetitorStatsResponse>, ExpiringValue<CompetitorStatsResponse>>
