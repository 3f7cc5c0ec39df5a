package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerStatsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching PlayerStatsResponse as an ExpiringValue per request.
 */
interface PlayerStatsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<PlayerStatsResponse>, ExpiringValue<PlayerStatsResponse>>
