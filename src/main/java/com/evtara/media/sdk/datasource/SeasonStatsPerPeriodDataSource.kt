package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching SeasonStatsPerPeriodResponse as an ExpiringValue per request.
 */
interface SeasonStatsPerPeriodDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<SeasonStatsPerPeriodResponse>, ExpiringValue<SeasonStatsPerPeriodResponse>>
