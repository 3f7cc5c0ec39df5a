package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.SeasonStatsPerPeriodDataSource
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse

/**
 * Binds SeasonStatsPerPeriodDataSource to the expiring hot base with SeasonStatsPerPeriodResponse
 * as the item type.
 */
internal class SeasonStatsPerPeriodDataSourceImpl : ExpiringExecutableHotDataSource<SeasonStatsPerPeriodResponse>(),
    SeasonStatsPerPeriodDataSource
