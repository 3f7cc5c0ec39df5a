package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.CompetitorStatsDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse

/**
 * Binds CompetitorStatsDataSource to the expiring hot base with CompetitorStatsResponse as the
 * item type.
 */
internal class CompetitorStatsDataSourceImpl : ExpiringExecutableHotDataSource<CompetitorStatsResponse>(),
    CompetitorStatsDataSource
